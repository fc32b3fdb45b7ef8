/*
 * One flat row for a list, holding house name, floor, image url, description, room type and room
 * config, plus an int dataType. It is a Parcelable. The public constructor sets only dataType, and
 * nothing in the shown code has setters for the other fields. The Parcel constructor is the other
 * way the fields get filled.
 */
package com.evritor.community.data;

import android.os.Parcel;
import android.os.Parcelable;

public class WelfareFlatListBean implements Parcelable{

    private String id;
    private String houseName;
    private String houseFloor;//楼层
    private String houseImage;//图片URL
    private String houseDesc;//房源描述
    private String roomType;//房型
    private String roomConfig;//是否包含 电视 洗衣机…等

    /**
     * Fixed at construction by the int constructor or the Parcel constructor; there is no setter.
     */
    private int dataType;


    /**
     * For example, new WelfareFlatListBean(2) yields a bean whose seven strings are all null and
     * whose getDataType returns 2.
     */
    public WelfareFlatListBean(int dataType) {
        this.dataType = dataType;
    }

    public String getId() {
        return id;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getHouseFloor() {
        return houseFloor;
    }

    public String getHouseImage() {
        return houseImage;
    }

    public String getHouseDesc() {
        return houseDesc;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getRoomConfig() {
        return roomConfig;
    }

    public int getDataType() {
        return dataType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Seven strings are written, then dataType last. The Parcel constructor reads them back in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.houseName);
        dest.writeString(this.houseFloor);
        dest.writeString(this.houseImage);
        dest.writeString(this.houseDesc);
        dest.writeString(this.roomType);
        dest.writeString(this.roomConfig);
        dest.writeInt(this.dataType);
    }

    /**
     * Keep this read order in step with writeToParcel, because a shift would misplace every later
     * string.
     */
    protected WelfareFlatListBean(Parcel in) {
        this.id = in.readString();
        this.houseName = in.readString();
        this.houseFloor = in.readString();
        this.houseImage = in.readString();
        this.houseDesc = in.readString();
        this.roomType = in.readString();
        this.roomConfig = in.readString();
        this.dataType = in.readInt();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild list beans from a Parcel.
     */
    public static final Creator<WelfareFlatListBean> CREATOR = new Creator<WelfareFlatListBean>() {
        @Override
        public WelfareFlatListBean createFromParcel(Parcel source) {
            return new WelfareFlatListBean(source);
        }

        @Override
        public WelfareFlatListBean[] newArray(int size) {
            return new WelfareFlatListBean[size];
        }
    };
}
