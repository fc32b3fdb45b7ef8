/*
 * One room inside a flat, with price, orientation, area, layout, image, rental status and
 * description. It also holds an int dataType and a mutable selection flag. isEmptyRoom decides
 * whether the room counts as available from roomStatus. The selection flag is parceled along with
 * the data, so a room keeps its selected state across a Parcel round trip.
 */
package com.evritor.community.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class WelfareFlatRoomBean implements Parcelable{

    private String id;//房间id
    private String roomName;//房间名称
    private String roomPrice;//房间租金
    private String roomOrientation;//朝向
    private String roomArea;//面积
    private String roomLayout;//房型
    private  String roomImage;//房间图片
    private String roomStatus;//出租状态
    private String roomDesc;//房间描述

    private int dataType;
    /**
     * The flag starts false and is changed only through setSelect or by reading a Parcel.
     */
    private boolean isSelect;

    /**
     * Only dataType is set here; all the room strings stay null.
     */
    public WelfareFlatRoomBean(int dataType) {
        this.dataType = dataType;
    }

    public int getDataType() {
        return dataType;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getId() {
        return id;
    }

    public String getRoomPrice() {
        return roomPrice;
    }

    public String getRoomOrientation() {
        return roomOrientation;
    }

    public String getRoomArea() {
        return roomArea;
    }

    public String getRoomLayout() {
        return roomLayout;
    }

    public String getRoomImage() {
        return roomImage;
    }

    public String getRoomStatus() {
        return roomStatus;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * This is true only when roomStatus is non-empty and differs from one fixed status string. A
     * null or "" status gives false, so a room with no status is not treated as available. For
     * example, a null roomStatus returns false.
     */
    public boolean isEmptyRoom() {
        return !TextUtils.isEmpty(roomStatus) && !roomStatus.equals("\u5df2\u5165\u4f4f");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.roomName);
        dest.writeString(this.roomPrice);
        dest.writeString(this.roomOrientation);
        dest.writeString(this.roomArea);
        dest.writeString(this.roomLayout);
        dest.writeString(this.roomImage);
        dest.writeString(this.roomStatus);
        dest.writeString(this.roomDesc);
        // The boolean is stored as byte 1 or 0, and the constructor turns any non-zero byte back
        // into true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.dataType);
    }

    /**
     * The read order must match writeToParcel: nine strings, then the selection byte, then
     * dataType.
     */
    protected WelfareFlatRoomBean(Parcel in) {
        this.id = in.readString();
        this.roomName = in.readString();
        this.roomPrice = in.readString();
        this.roomOrientation = in.readString();
        this.roomArea = in.readString();
        this.roomLayout = in.readString();
        this.roomImage = in.readString();
        this.roomStatus = in.readString();
        this.roomDesc = in.readString();
        this.isSelect = in.readByte() != 0;
        this.dataType = in.readInt();
    }

    public static final Creator<WelfareFlatRoomBean> CREATOR = new Creator<WelfareFlatRoomBean>() {
        @Override
        public WelfareFlatRoomBean createFromParcel(Parcel source) {
            return new WelfareFlatRoomBean(source);
        }

        @Override
        public WelfareFlatRoomBean[] newArray(int size) {
            return new WelfareFlatRoomBean[size];
        }
    };
}
