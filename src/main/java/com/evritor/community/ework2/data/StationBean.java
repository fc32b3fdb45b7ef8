/*
 * Data record for one house or station entry, holding owner, location, layout, status, pricing and
 * timestamp values with getters only. Apart from dataType, which the public constructor takes,
 * fields get values only through the Parcel constructor in this class. writeToParcel and the
 * Parcel constructor must walk the same fields in the same order with matching types, and the
 * nested StationPriceBean travels through its own Parcelable code. hasMoreDetail and getMatched
 * normalize missing text; the other getters return what is stored, possibly null or 0.
 */
package com.evritor.community.ework2.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 功能：房源(驿站)列表信息
 */

public class StationBean implements Parcelable {
    private String id;   //房源ID
    private String userId; //房源拥有者id
    private String userName; //房源拥有者name
    private String userMobile; //房源拥有者mobile
    private String houseName; //房源名称
    private String houseAddr; //房源地址
    private String houseSignuser; //房源签约人姓名
    private long houseSigndate; //房源签约时间
    private String houseRegion; //所属区域代码
    private String longitude; //经度
    private String latitude; //纬度
    private String houseType; //房源类型1:公司搜索的房源 2个人搜索的房源
    private String houseStation; //离地铁站的位置
    private String houseOrientation; //朝向
    private String houseFloor; //楼层 用,隔开　填写例如：2,5 表示2-5楼
    private String houseArea; //面积（平米）
    private String houseAllocation; //配置描述
    private String houseImage; //房源图片
    private String houseStatus; //房源保护状态
    private String status; //房源状态(0:代审核或不通过，1:已审核 )
    private String createBy; //创建人
    private long timeStamp; //帖子时间戳
    private long createTime; //创建时间
    private String modifyBy; //更新人
    private long modifyTime; //更新时间

    private String houseDesc;   //房源描述
    private String houseText;   //房源/客户描述

    private String contactUser; //联系人
    private String contactMobile; //联系人电话

    private String roomType;
    private String roomConfig;


    /**
     * Nested price and availability details, possibly null; a null value is written as a null
     * marker by writeParcelable and read back as null.
     */
    private StationPriceBean commonHouseBean;

    private String houseRank;   //驿站等级
    private String houseCode;   //邑点ID

    private String supportBusiness; //支持的业务线：
                                   // 1 全设施型
                                   // 0 驿站（未知）

    private int amount;   //  房源可预定数量
    private String price;   //房源金额，请根据支持的业务线判断展示时的单位(工位按天，会议室按小时，全设施按月)
    /**
     * Read only through getMatched, which turns null or "" into "".
     */
    private String matched;
    /**
     * Checked as text by hasMoreDetail, where only the exact string "1" counts as having details.
     */
    private String isDesc;   //是否有详情

    /**
     * Returns the list style passed to the public constructor, or the value read back from a
     * parcel.
     */
    public int getDataType() {
        return dataType;
    }

    /**
     * Written last in the parcel and read last in the Parcel constructor, so it survives a parcel
     * round trip with the rest.
     */
    private int dataType;   //列表样式 1:petty 2：business

    /**
     * Sets only dataType; every other field starts as null or 0, and the class has no setters for
     * them.
     */
    public StationBean(int dataType) {
        this.dataType = dataType;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getHouseAddr() {
        return houseAddr;
    }

    public String getHouseSignuser() {
        return houseSignuser;
    }

    public long getHouseSigndate() {
        return houseSigndate;
    }

    public String getHouseRegion() {
        return houseRegion;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getHouseType() {
        return houseType;
    }

    public String getHouseStation() {
        return houseStation;
    }

    public String getHouseOrientation() {
        return houseOrientation;
    }

    public String getHouseFloor() {
        return houseFloor;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public String getHouseAllocation() {
        return houseAllocation;
    }

    public String getHouseImage() {
        return houseImage;
    }

    public String getHouseStatus() {
        return houseStatus;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateBy() {
        return createBy;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public String getHouseDesc() {
        return houseDesc;
    }

    public String getHouseText() {
        return houseText;
    }

    public String getContactUser() {
        return contactUser;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getRoomConfig() {
        return roomConfig;
    }

    public StationPriceBean getCommonHouseBean() {
        return commonHouseBean;
    }

    public String getHouseRank() {
        return houseRank;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public String getSupportBusiness() {
        return supportBusiness;
    }

    public int getAmount() {
        return amount;
    }

    public String getPrice() {
        return price;
    }

    /**
     * TextUtils.isEmpty covers both null and "", so the equals call never runs on null; for
     * example isDesc "1" gives true, while null, "" or "0" give false.
     */
    public boolean hasMoreDetail(){
        return TextUtils.isEmpty(isDesc) ? false : isDesc.equals("1");
    }

    /**
     * Never returns null: a missing or empty value comes back as "".
     */
    public String getMatched() {
        return TextUtils.isEmpty(matched) ? "" : matched;
    }

    /**
     * Returns 0 because the parcel content holds only strings, numbers and a nested Parcelable,
     * with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the parcel layout: each write must line up with the read at the same
     * position in the Parcel constructor, with writeString matching readString, writeLong readLong
     * and writeInt readInt. A field added, dropped or moved on only one side shifts every later
     * value, so for example houseRegion would be read from longitude's slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userMobile);
        dest.writeString(this.houseName);
        dest.writeString(this.houseAddr);
        dest.writeString(this.houseSignuser);
        dest.writeLong(this.houseSigndate);
        dest.writeString(this.houseRegion);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.houseType);
        dest.writeString(this.houseStation);
        dest.writeString(this.houseOrientation);
        dest.writeString(this.houseFloor);
        dest.writeString(this.houseArea);
        dest.writeString(this.houseAllocation);
        dest.writeString(this.houseImage);
        dest.writeString(this.houseStatus);
        dest.writeString(this.status);
        dest.writeString(this.createBy);
        dest.writeLong(this.timeStamp);
        dest.writeLong(this.createTime);
        dest.writeString(this.modifyBy);
        dest.writeLong(this.modifyTime);
        dest.writeString(this.houseDesc);
        dest.writeString(this.houseText);
        dest.writeString(this.contactUser);
        dest.writeString(this.contactMobile);
        dest.writeString(this.roomType);
        dest.writeString(this.roomConfig);
        // writeParcelable records the nested object's class name and then its own fields, so the
        // reader can rebuild it; flags are passed through unchanged.
        dest.writeParcelable(this.commonHouseBean, flags);
        dest.writeString(this.houseRank);
        dest.writeString(this.houseCode);
        dest.writeString(this.supportBusiness);
        dest.writeInt(this.amount);
        dest.writeString(this.price);
        dest.writeString(this.matched);
        dest.writeString(this.isDesc);
        dest.writeInt(this.dataType);
    }

    /**
     * Mirrors writeToParcel field for field; this is the only shown path that fills the fields
     * other than dataType.
     */
    protected StationBean(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.userMobile = in.readString();
        this.houseName = in.readString();
        this.houseAddr = in.readString();
        this.houseSignuser = in.readString();
        this.houseSigndate = in.readLong();
        this.houseRegion = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.houseType = in.readString();
        this.houseStation = in.readString();
        this.houseOrientation = in.readString();
        this.houseFloor = in.readString();
        this.houseArea = in.readString();
        this.houseAllocation = in.readString();
        this.houseImage = in.readString();
        this.houseStatus = in.readString();
        this.status = in.readString();
        this.createBy = in.readString();
        this.timeStamp = in.readLong();
        this.createTime = in.readLong();
        this.modifyBy = in.readString();
        this.modifyTime = in.readLong();
        this.houseDesc = in.readString();
        this.houseText = in.readString();
        this.contactUser = in.readString();
        this.contactMobile = in.readString();
        this.roomType = in.readString();
        this.roomConfig = in.readString();
        // The class loader lets readParcelable resolve the class name written by writeParcelable
        // and rebuild the nested StationPriceBean.
        this.commonHouseBean = in.readParcelable(StationPriceBean.class.getClassLoader());
        this.houseRank = in.readString();
        this.houseCode = in.readString();
        this.supportBusiness = in.readString();
        this.amount = in.readInt();
        this.price = in.readString();
        this.matched = in.readString();
        this.isDesc = in.readString();
        this.dataType = in.readInt();
    }



    /**
     * The Parcelable framework finds this static field by name to rebuild objects:
     * createFromParcel goes through the protected Parcel constructor, and newArray makes typed
     * arrays of the requested size.
     */
    public static final Parcelable.Creator<StationBean> CREATOR = new Parcelable.Creator<StationBean>() {
        @Override
        public StationBean createFromParcel(Parcel source) {
            return new StationBean(source);
        }

        @Override
        public StationBean[] newArray(int size) {
            return new StationBean[size];
        }
    };
}
