/*
 * Holds one meeting-room listing, plus an itemType that lets the same class stand for a footer row
 * in ReserveMeetRoomAdapter. Fields are plain strings and lists with getters and setters. The
 * adapter reads valuationType, chargeType, price, coin, the start and end times and the date lists
 * to build each row. The two nested classes carry cover images and unbookable dates, and itemType
 * is fixed at construction with no setter.
 */
package com.evritor.community.supero.sharespace;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 预定 会议室
 */

public class ReserveMeetRoomBean implements Serializable, MultiItemEntity {
    /**
     * id : 1
     * spaceType : 1
     * spaceTypeName : 会议室
     * spaceName : 国际会议中心
     * unitId : 1
     * unitName : 单元1
     * containPeopleName : 10-50人
     * spaceImgId : S201707120001
     * vrUrl : ""
     * serviceProvider : 3
     * serviceProviderName : 服务提供商名称
     * valuationType : 1
     * chargeType : 1
     * price : 299.00
     * coin : 100
     */

    private List<String> selectedTimeList;
    /**
     * Item type codes returned by getItemType; the adapter registers a layout for each.
     */
    public static final int ITEM_TYPE_CONTENT = 0;//item内容
    public static final int ITEM_TYPE_FOOT = 1;//底部尺寸的提示
    /**
     * Set only by the constructor; a footer row is made with ITEM_TYPE_FOOT and needs no other
     * field.
     */
    private int itemType;

    /**
     * Passed by the adapter to the inner time adapter in daily mode, when valuationType is "3".
     */
    public List<String> getWeekCycleList() {
        return weekCycleList;
    }

    public void setWeekCycleList(List<String> weekCycleList) {
        this.weekCycleList = weekCycleList;
    }

    private List<String> weekCycleList;
    private String id;
    private String spaceType;
    private String spaceTypeName;
    private String spaceName;
    private String spaceAddr;
    private String unitId;
    private String unitName;
    private String containPeopleName;
    private String spaceImgId;
    private String vrUrl;
    private String serviceProvider;
    private String serviceProviderName;
    /**
     * The adapter reads "1" and "2" as hourly and "3" as daily. Any other value skips both the
     * inner list setup and the price label.
     */
    private String valuationType;
    /**
     * setPayType reads "1" as price only, "2" as coin only and "3" as both; it is consulted only
     * when valuationType is "2" or "3".
     */
    private String chargeType;
    /**
     * Price and coin are kept as strings and go through ShareSpaceUtils.formartMoney both for
     * display and for the zero check.
     */
    private String price;
    private String coin;
    /**
     * In both hourly modes the adapter parses these into hour slots, from the start hour up to but
     * not including the end hour.
     */
    private String startTime;
    private String endTime;
    private String weekCycle;
    private String bookedType;
    private String discount;

    /**
     * partUrl :
     * fullUrl : 图片完整地址
     */

    private List<SpaceCoverBean> spaceCover;
    /**
     * Read in daily mode; the adapter copies out just the unBookDate strings.
     */
    private List<UnBookDateBean> unBookDateList;
    /**
     * Passed unchanged to the inner time adapter in daily mode.
     */
    private List<String> bookedDateList;

    /**
     * The only constructor; content rows use ITEM_TYPE_CONTENT and footer rows ITEM_TYPE_FOOT.
     */
    public ReserveMeetRoomBean(int itemType) {
        this.itemType = itemType;
    }


    /**
     * Lets BaseMultiItemQuickAdapter pick the layout registered for this value.
     */
    @Override
    public int getItemType() {
        return itemType;
    }


    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }


    /**
     * Passed to the inner time adapter in both hourly modes, ahead of the new slot list.
     */
    public List<String> getSelectedTimeList() {
        return selectedTimeList;
    }

    public void setSelectedTimeList(List<String> selectedTimeList) {
        this.selectedTimeList = selectedTimeList;
    }


    public List<UnBookDateBean> getUnBookDateList() {
        return unBookDateList;
    }

    public void setUnBookDateList(List<UnBookDateBean> unBookDateList) {
        this.unBookDateList = unBookDateList;
    }

    public List<String> getBookedDateList() {
        return bookedDateList;
    }

    public void setBookedDateList(List<String> bookedDateList) {
        this.bookedDateList = bookedDateList;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSpaceType() {
        return spaceType;
    }

    public void setSpaceType(String spaceType) {
        this.spaceType = spaceType;
    }

    public String getSpaceTypeName() {
        return spaceTypeName;
    }

    public void setSpaceTypeName(String spaceTypeName) {
        this.spaceTypeName = spaceTypeName;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public String getSpaceAddr() {
        return spaceAddr;
    }

    public void setSpaceAddr(String spaceAddr) {
        this.spaceAddr = spaceAddr;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getContainPeopleName() {
        return containPeopleName;
    }

    public void setContainPeopleName(String containPeopleName) {
        this.containPeopleName = containPeopleName;
    }

    public String getSpaceImgId() {
        return spaceImgId;
    }

    public void setSpaceImgId(String spaceImgId) {
        this.spaceImgId = spaceImgId;
    }

    public String getVrUrl() {
        return vrUrl;
    }

    public void setVrUrl(String vrUrl) {
        this.vrUrl = vrUrl;
    }

    public String getServiceProvider() {
        return serviceProvider;
    }

    public void setServiceProvider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public String getServiceProviderName() {
        return serviceProviderName;
    }

    public void setServiceProviderName(String serviceProviderName) {
        this.serviceProviderName = serviceProviderName;
    }

    public String getValuationType() {
        return valuationType;
    }

    public void setValuationType(String valuationType) {
        this.valuationType = valuationType;
    }

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getWeekCycle() {
        return weekCycle;
    }

    public void setWeekCycle(String weekCycle) {
        this.weekCycle = weekCycle;
    }

    public String getBookedType() {
        return bookedType;
    }

    public void setBookedType(String bookedType) {
        this.bookedType = bookedType;
    }

    public List<SpaceCoverBean> getSpaceCover() {
        return spaceCover;
    }

    public void setSpaceCover(List<SpaceCoverBean> spaceCover) {
        this.spaceCover = spaceCover;
    }

    /**
     * The adapter logs this string on every content bind. The nested lists print through their own
     * toString, so cover and unbookable-date entries show their fields.
     */
    @Override
    public String toString() {
        return "ReserveMeetRoomBean{" +
                "id='" + id + '\'' +
                ", spaceType='" + spaceType + '\'' +
                ", spaceTypeName='" + spaceTypeName + '\'' +
                ", spaceName='" + spaceName + '\'' +
                ", spaceAddr='" + spaceAddr + '\'' +
                ", unitId='" + unitId + '\'' +
                ", unitName='" + unitName + '\'' +
                ", containPeopleName='" + containPeopleName + '\'' +
                ", spaceImgId='" + spaceImgId + '\'' +
                ", vrUrl='" + vrUrl + '\'' +
                ", serviceProvider='" + serviceProvider + '\'' +
                ", serviceProviderName='" + serviceProviderName + '\'' +
                ", valuationType='" + valuationType + '\'' +
                ", chargeType='" + chargeType + '\'' +
                ", price='" + price + '\'' +
                ", coin='" + coin + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", weekCycle='" + weekCycle + '\'' +
                ", bookedType='" + bookedType + '\'' +
                ", discount='" + discount + '\'' +
                ", selectedTimeList=" + selectedTimeList +
                ", unBookDateList=" + unBookDateList +
                ", bookedDateList=" + bookedDateList +
                ", spaceCover=" + spaceCover +
                ", itemType=" + itemType +
                '}';
    }

    /**
     * One cover image; partUrl is stored, but the adapter reads only fullUrl.
     */
    public static class SpaceCoverBean {
        private String partUrl;
        private String fullUrl;

        public String getPartUrl() {
            return partUrl;
        }

        public void setPartUrl(String partUrl) {
            this.partUrl = partUrl;
        }

        public String getFullUrl() {
            return fullUrl;
        }

        public void setFullUrl(String fullUrl) {
            this.fullUrl = fullUrl;
        }

        @Override
        public String toString() {
            return "SpaceCoverBean{" +
                    "partUrl='" + partUrl + '\'' +
                    ", fullUrl='" + fullUrl + '\'' +
                    '}';
        }
    }

    /**
     * Wraps one unbookable date string, which the adapter extracts in daily mode and which
     * toString prints in the bean's log line.
     */
    public static class UnBookDateBean {
        @Override
        public String toString() {
            return "UnBookDateBean{" +
                    "unBookDate='" + unBookDate + '\'' +
                    '}';
        }

        private String unBookDate;

        public String getUnBookDate() {
            return unBookDate;
        }

        public void setUnBookDate(String unBookDate) {
            this.unBookDate = unBookDate;
        }
    }
}
