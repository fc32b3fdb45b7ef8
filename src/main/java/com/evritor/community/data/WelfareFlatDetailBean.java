/*
 * Describes one flat listing in detail: name, coordinates, floor, image, contact, room config,
 * description, address, phone and its list of rooms. It is a Parcelable. The Parcel constructor is
 * the only shown code that fills the fields, since the class has no setters. Two getters smooth
 * over missing data: getHouseAddr turns null into "", and getRooms creates an empty list on
 * demand.
 */
package com.evritor.community.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class WelfareFlatDetailBean implements Parcelable{

    private String id;
    private String houseName;
    /**
     * Longitude and latitude are primitive doubles, so an unset value reads as 0.0 rather than
     * null.
     */
    private double longitude;
    private double latitude;
    private String houseFloor;
    private String houseImage;
    private String contactUser;
    private String roomConfig;//是否包含 电视 洗衣机…等
    private String houseDesc;//房源描述
    private String houseAddr;//房源地址
    private String contactMobile;//联系电话

    public String getId() {
        return id;
    }

    public String getHouseName() {
        return houseName;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getHouseFloor() {
        return houseFloor;
    }

    public String getHouseImage() {
        return houseImage;
    }

    public String getContactUser() {
        return contactUser;
    }

    public String getRoomConfig() {
        return roomConfig;
    }

    public String getHouseDesc() {
        return houseDesc;
    }

    public String getHouseAddr() {
        // Both null and "" return "", so callers can show or concatenate the address without a
        // null check.
        return TextUtils.isEmpty(houseAddr) ? "" : houseAddr;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    /**
     * The empty list is stored in the field, so later calls return the same list, and items added
     * by a caller become part of this bean.
     */
    public List<WelfareFlatRoomBean> getRooms() {
        if(rooms == null){
            rooms = new ArrayList<>();
        }
        return rooms;
    }

    /**
     * 房间列表
     */
    private List<WelfareFlatRoomBean> rooms;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.houseName);
        // The coordinates are written as raw doubles between the string fields, and the
        // constructor must read them at the same positions.
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeString(this.houseFloor);
        dest.writeString(this.houseImage);
        dest.writeString(this.contactUser);
        dest.writeString(this.roomConfig);
        dest.writeString(this.houseDesc);
        dest.writeString(this.houseAddr);
        dest.writeString(this.contactMobile);
        // Each room is written through its own writeToParcel. A null list is written as a marker
        // that createTypedArrayList turns back into null, and getRooms then replaces it.
        dest.writeTypedList(this.rooms);
    }

    public WelfareFlatDetailBean() {
    }

    protected WelfareFlatDetailBean(Parcel in) {
        this.id = in.readString();
        this.houseName = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.houseFloor = in.readString();
        this.houseImage = in.readString();
        this.contactUser = in.readString();
        this.roomConfig = in.readString();
        this.houseDesc = in.readString();
        this.houseAddr = in.readString();
        this.contactMobile = in.readString();
        // This needs WelfareFlatRoomBean.CREATOR to match the typed-list write in writeToParcel.
        this.rooms = in.createTypedArrayList(WelfareFlatRoomBean.CREATOR);
    }

    public static final Parcelable.Creator<WelfareFlatDetailBean> CREATOR = new Parcelable.Creator<WelfareFlatDetailBean>() {
        @Override
        public WelfareFlatDetailBean createFromParcel(Parcel source) {
            return new WelfareFlatDetailBean(source);
        }

        @Override
        public WelfareFlatDetailBean[] newArray(int size) {
            return new WelfareFlatDetailBean[size];
        }
    };
}
