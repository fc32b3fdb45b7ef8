/*
 * Serializable record for one house or site listing. Nearly every field is a String, including
 * coordinates, price and rank; the exceptions are the int dataType and a nested CommonHouseBean.
 * dataType is fixed by the only constructor and decides which row SiteListRecyclerAdapter draws.
 * print writes every field to the debug log through LogUtils and uses the nested bean's own print.
 * clone(int) copies all fields under a new dataType while sharing the nested bean.
 */
package com.evritor.community.ework2.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;

/**
 * 类描述: 房屋信息
 */
public class HouseBean implements Serializable {
    /**
     * Log tag used by print for every line it writes.
     */
    private final String TAG = "HouseBean";
    /**
     * Row type for the list adapter: 0 gives a site card and 1 gives a footer. clone takes this
     * value from its argument instead of copying it.
     */
    private int dataType;
    private String id;
    private String userId;          //用户id
    private String userName;        //用户名
    private String userMobile;      //用户电话
    private String houseName;       //名称
    private String houseAddr;       //地址
    private String houseSignuser;   //签约人
    private String houseSigndate;   //签约日期
    private String houseRegion;     //所属区域


    /**
     * Kept as text; the map holder takes doubles, so any parsing happens outside this class.
     */
    private String longitude;     //经度
    private String latitude;      //纬度
    private String houseType;          //类型
    private String houseStation;       //工位
    private String houseOrientation;   //朝向
    private String houseFloor;         //楼层
    private String houseArea;          //面积
    private String houseAllocation;     //配套
    private String houseImage;         //图片
    private String houseStatus;        //房屋状态
    private String status;             //状态
    private String createBy;           //创建
    private String timeStamp;          //时间戳
    private String createTime;         //创建时间
    private String modifyBy;           //修改
    private String modifyTime;          //修改时间

    private String houseDesc;           //房屋描述
    private String houseText;           //房屋描述
    private String contactUser;         //联系人
    private String roomType;
    private String roomConfig;
    private String houseJson;
    /**
     * SiteListRecyclerAdapter compares this with "4" and "5" to choose which comma-separated field
     * becomes the card tags.
     */
    private String houseRank;           //房源等级
    private String houseCode;           //房屋编号
    /**
     * Split on commas into the card tags when the rank is "4".
     */
    private String supportBusiness;     //配套商圈
    private String orderedTime;         //预定周期
    private String amount;              //预定价格
    /**
     * Text shown after a yen sign on the list card.
     */
    private String price;               //租金
    private String contactMobile;       //电话
    private String isDesc;
    private String commercialSt;        //所属商圈,
    /**
     * Split on commas into the card tags when the rank is "5".
     */
    private String lable;               //标签,


    /**
     * May be null; the list card then shows an empty unit, and print logs a null line instead of
     * calling into it.
     */
    private CommonHouseBean commonHouseBean;    //房源公共配置

    /**
     * The only constructor; every other field starts null until its setter is called.
     */
    public HouseBean(int dataType) {
        this.dataType = dataType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getHouseAddr() {
        return houseAddr;
    }

    public void setHouseAddr(String houseAddr) {
        this.houseAddr = houseAddr;
    }

    public String getHouseSignuser() {
        return houseSignuser;
    }

    public void setHouseSignuser(String houseSignuser) {
        this.houseSignuser = houseSignuser;
    }

    public String getHouseSigndate() {
        return houseSigndate;
    }

    public void setHouseSigndate(String houseSigndate) {
        this.houseSigndate = houseSigndate;
    }

    public String getHouseRegion() {
        return houseRegion;
    }

    public void setHouseRegion(String houseRegion) {
        this.houseRegion = houseRegion;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getHouseStation() {
        return houseStation;
    }

    public void setHouseStation(String houseStation) {
        this.houseStation = houseStation;
    }

    public String getHouseOrientation() {
        return houseOrientation;
    }

    public void setHouseOrientation(String houseOrientation) {
        this.houseOrientation = houseOrientation;
    }

    public String getHouseFloor() {
        return houseFloor;
    }

    public void setHouseFloor(String houseFloor) {
        this.houseFloor = houseFloor;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

    public String getHouseAllocation() {
        return houseAllocation;
    }

    public void setHouseAllocation(String houseAllocation) {
        this.houseAllocation = houseAllocation;
    }

    public String getHouseImage() {
        return houseImage;
    }

    public void setHouseImage(String houseImage) {
        this.houseImage = houseImage;
    }

    public String getHouseStatus() {
        return houseStatus;
    }

    public void setHouseStatus(String houseStatus) {
        this.houseStatus = houseStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getHouseDesc() {
        return houseDesc;
    }

    public void setHouseDesc(String houseDesc) {
        this.houseDesc = houseDesc;
    }

    public String getHouseText() {
        return houseText;
    }

    public void setHouseText(String houseText) {
        this.houseText = houseText;
    }

    public String getContactUser() {
        return contactUser;
    }

    public void setContactUser(String contactUser) {
        this.contactUser = contactUser;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getRoomConfig() {
        return roomConfig;
    }

    public void setRoomConfig(String roomConfig) {
        this.roomConfig = roomConfig;
    }

    public String getHouseJson() {
        return houseJson;
    }

    public void setHouseJson(String houseJson) {
        this.houseJson = houseJson;
    }

    public String getHouseRank() {
        return houseRank;
    }

    public void setHouseRank(String houseRank) {
        this.houseRank = houseRank;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public String getSupportBusiness() {
        return supportBusiness;
    }

    public void setSupportBusiness(String supportBusiness) {
        this.supportBusiness = supportBusiness;
    }

    public String getOrderedTime() {
        return orderedTime;
    }

    public void setOrderedTime(String orderedTime) {
        this.orderedTime = orderedTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getIsDesc() {
        return isDesc;
    }

    public void setIsDesc(String isDesc) {
        this.isDesc = isDesc;
    }

    public String getCommercialSt() {
        return commercialSt;
    }

    public void setCommercialSt(String commercialSt) {
        this.commercialSt = commercialSt;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    /**
     * The returned object is the same one that any clone of this bean holds, so changes made
     * through it are seen by both.
     */
    public CommonHouseBean getCommonHouseBean() {
        return commonHouseBean;
    }

    public void setCommonHouseBean(CommonHouseBean commonHouseBean) {
        this.commonHouseBean = commonHouseBean;
    }

    /**
     * Read by SiteListRecyclerAdapter.getItemViewType to choose the row layout.
     */
    public int getDataType() {
        return dataType;
    }

    /**
     * A new value takes effect in the list only when the adapter next rebuilds that row, and any
     * value other than 0 or 1 makes onCreateViewHolder throw.
     */
    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    /**
     * Writes one debug line per field in declaration order; the first line starts with "info:" and
     * the rest are indented, so one bean reads as a single block in the log.
     */
    public void print() {
        LogUtils.d(TAG, "info:id=" + id);
        LogUtils.d(TAG, "    :userId=" + userId);
        LogUtils.d(TAG, "    :userName=" + userName);
        LogUtils.d(TAG, "    :userMobile=" + userMobile);
        LogUtils.d(TAG, "    :houseName=" + houseName);
        LogUtils.d(TAG, "    :houseAddr=" + houseAddr);
        LogUtils.d(TAG, "    :houseSignuser=" + houseSignuser);
        LogUtils.d(TAG, "    :houseSigndate=" + houseSigndate);
        LogUtils.d(TAG, "    :houseRegion=" + houseRegion);
        LogUtils.d(TAG, "    :longitude=" + longitude);
        LogUtils.d(TAG, "    :latitude=" + latitude);
        LogUtils.d(TAG, "    :houseType=" + houseType);
        LogUtils.d(TAG, "    :houseStation=" + houseStation);
        LogUtils.d(TAG, "    :houseOrientation=" + houseOrientation);
        LogUtils.d(TAG, "    :houseFloor=" + houseFloor);
        LogUtils.d(TAG, "    :houseArea=" + houseArea);
        LogUtils.d(TAG, "    :houseAllocation=" + houseAllocation);
        LogUtils.d(TAG, "    :houseImage=" + houseImage);
        LogUtils.d(TAG, "    :houseStatus=" + houseStatus);
        LogUtils.d(TAG, "    :status=" + status);
        LogUtils.d(TAG, "    :createBy=" + createBy);
        LogUtils.d(TAG, "    :timeStamp=" + timeStamp);
        LogUtils.d(TAG, "    :createTime=" + createTime);
        LogUtils.d(TAG, "    :modifyBy=" + modifyBy);
        LogUtils.d(TAG, "    :modifyTime=" + modifyTime);
        LogUtils.d(TAG, "    :houseDesc=" + houseDesc);
        LogUtils.d(TAG, "    :houseText=" + houseText);
        LogUtils.d(TAG, "    :contactUser=" + contactUser);
        LogUtils.d(TAG, "    :roomType=" + roomType);
        LogUtils.d(TAG, "    :roomConfig=" + roomConfig);
        LogUtils.d(TAG, "    :houseJson=" + houseJson);
        LogUtils.d(TAG, "    :houseRank=" + houseRank);
        LogUtils.d(TAG, "    :houseCode=" + houseCode);
        LogUtils.d(TAG, "    :supportBusiness=" + supportBusiness);
        LogUtils.d(TAG, "    :orderedTime=" + orderedTime);
        LogUtils.d(TAG, "    :amount=" + amount);
        LogUtils.d(TAG, "    :price=" + price);
        LogUtils.d(TAG, "    :contactMobile=" + contactMobile);
        LogUtils.d(TAG, "    :isDesc=" + isDesc);
        LogUtils.d(TAG, "    :commercialSt=" + commercialSt);
        LogUtils.d(TAG, "    :lable=" + lable);
        // The null check avoids calling print on a missing nested bean and logs a placeholder line
        // instead.
        if (commonHouseBean == null) {
            LogUtils.d(TAG, "    :commonHouseBean=null");
        } else {
            commonHouseBean.print();
        }
    }

    /**
     * Field-by-field copy under a new dataType; e.g. a bean with dataType 0 copied with clone(1)
     * keeps every value but is drawn by the list adapter as the footer. This does not override
     * Object.clone, since the parameter differs.
     */
    public HouseBean clone(int dataType) {
        // The new bean's TAG comes from its own initializer, so it needs no copy.
        HouseBean houseInfoBean = new HouseBean(dataType);
        houseInfoBean.id = this.id;
        houseInfoBean.userId = this.userId;
        houseInfoBean.userName = this.userName;
        houseInfoBean.userMobile = this.userMobile;
        houseInfoBean.houseName = this.houseName;
        houseInfoBean.houseAddr = this.houseAddr;
        houseInfoBean.houseSignuser = this.houseSignuser;
        houseInfoBean.houseSigndate = this.houseSigndate;
        houseInfoBean.houseRegion = this.houseRegion;
        houseInfoBean.longitude = this.longitude;
        houseInfoBean.latitude = this.latitude;
        houseInfoBean.houseType = this.houseType;
        houseInfoBean.houseStation = this.houseStation;
        houseInfoBean.houseOrientation = this.houseOrientation;
        houseInfoBean.houseFloor = this.houseFloor;
        houseInfoBean.houseArea = this.houseArea;
        houseInfoBean.houseAllocation = this.houseAllocation;
        houseInfoBean.houseImage = this.houseImage;
        houseInfoBean.houseStatus = this.houseStatus;
        houseInfoBean.status = this.status;
        houseInfoBean.createBy = this.createBy;
        houseInfoBean.timeStamp = this.timeStamp;
        houseInfoBean.createTime = this.createTime;
        houseInfoBean.modifyBy = this.modifyBy;
        houseInfoBean.modifyTime = this.modifyTime;
        houseInfoBean.houseDesc = this.houseDesc;

        houseInfoBean.houseText = this.houseText;
        houseInfoBean.contactUser = this.contactUser;
        houseInfoBean.roomType = this.roomType;
        houseInfoBean.roomConfig = this.roomConfig;
        houseInfoBean.houseJson = this.houseJson;
        houseInfoBean.houseRank = this.houseRank;
        houseInfoBean.houseCode = this.houseCode;
        houseInfoBean.supportBusiness = this.supportBusiness;
        houseInfoBean.orderedTime = this.orderedTime;
        houseInfoBean.amount = this.amount;
        houseInfoBean.price = this.price;
        houseInfoBean.contactMobile = this.contactMobile;
        houseInfoBean.isDesc = this.isDesc;
        houseInfoBean.commercialSt = this.commercialSt;
        houseInfoBean.lable = this.lable;
        // The nested bean is shared, not copied, so both beans see any change made to it; the
        // String fields are immutable, so sharing them is harmless.
        houseInfoBean.commonHouseBean = this.commonHouseBean;
        return houseInfoBean;
    }
}
