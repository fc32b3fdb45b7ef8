/*
 * Holds one visitor address entry, sortable through SortModel by its unit name and passable
 * between Android components as a Parcelable. String fields start non-null, so a bean built with
 * the public constructors can be shown or compared without null checks. getAddr falls back to the
 * unit name when no explicit address is set. writeToParcel and the Parcel constructor must list
 * the fields in the same order, with dataType as the only int.
 */
package com.evritor.community.individuation.ehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evritor.community.data.SortModel;

/**
 * 访客地址数据
 */

public class VisitAddrInfo extends SortModel implements Parcelable {
    /**
     * Values meant for typeAddress; the default typeAddress equals neither of them until
     * setTypeAddress is called.
     */
    public static final String TYPE_INPUT_ADDRESS = "0";
    public static final String TYPE_RELATE_ADDRESS = "1";

    public static final Parcelable.Creator<VisitAddrInfo> CREATOR = new Parcelable.Creator<VisitAddrInfo>() {
        @Override
        public VisitAddrInfo createFromParcel(Parcel source) {
            return new VisitAddrInfo(source);
        }

        @Override
        public VisitAddrInfo[] newArray(int size) {
            return new VisitAddrInfo[size];
        }
    };
    private String id = "";
    /**
     * Starts as a one-space string rather than empty, as does buildId, so a check for an empty
     * value treats a fresh bean's unit and building ids as present.
     */
    private String unitId = " ";        //单元ID(可为0或空)
    private String buildId = " ";       //楼栋ID
    private String unitName = "";
    private String position = "";
    private String regionName = "";
    private String pingyinName = "";
    private String ipingyinName = "";
    private String typeAddress = "";        // TYPE_INPUT_ADDRESS 表示 输入的地址
    /**
     * No setter exists; only the constructors set it, and the no-argument constructor leaves it 0.
     */
    private int dataType;
    private String projectId = "";
    private String projectName = "";
    private String addr = "";

    public VisitAddrInfo() {
    }

    public VisitAddrInfo(int dataType) {
        this.dataType = dataType;
    }

    /**
     * Reads in the same order writeToParcel writes; a field written as null comes back null,
     * replacing the non-null default.
     */
    protected VisitAddrInfo(Parcel in) {
        id = in.readString();
        unitId = in.readString();
        buildId = in.readString();
        unitName = in.readString();
        position = in.readString();
        regionName = in.readString();
        pingyinName = in.readString();
        ipingyinName = in.readString();
        typeAddress = in.readString();
        dataType = in.readInt();
        projectId = in.readString();
        projectName = in.readString();
        addr = in.readString();
    }

    //字典表数据
    public VisitAddrInfo(String unitName, int dataType) {
        this.unitName = unitName;
        this.dataType = dataType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getUnitName() {
        return unitName;
    }

    public int getDataType() {
        return dataType;
    }

    public String getTypeAddress() {
        return typeAddress;
    }

    public void setTypeAddress(String typeAddress) {
        this.typeAddress = typeAddress;
    }


    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getBuildId() {
        return buildId;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getPingyinName() {
        return pingyinName;
    }

    public void setPingyinName(String pingyinName) {
        this.pingyinName = pingyinName;
    }

    public String getIpingyinName() {
        return ipingyinName;
    }

    public void setIpingyinName(String ipingyinName) {
        this.ipingyinName = ipingyinName;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    /**
     * Returns the explicit address when it has text, otherwise the unit name; e.g. addr "" with
     * unitName "Block 3" gives "Block 3". If unitName is null as well, the result is null.
     */
    public String getAddr() {
        return addr == null || addr.equals("") ? unitName : addr;
    }

    @Override
    public String toString() {
        // Prints only dataType, typeAddress, unitName and projectId, e.g.
        // "dataType:1,typeAddress:0,unitName:Block 3,projectId:p1".
        StringBuilder sb = new StringBuilder();
        sb.append("dataType:").append(dataType).append(",")
                .append("typeAddress:").append(typeAddress).append(",")
                .append("unitName:").append(unitName).append(",")
                .append("projectId:").append(projectId);
        return sb.toString();
    }

    @Override
    public String getSortName() {
        return unitName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the fields declared here are written, so any state held by SortModel is not carried
        // across.
        dest.writeString(this.id);
        dest.writeString(this.unitId);
        dest.writeString(this.buildId);
        dest.writeString(this.unitName);
        dest.writeString(this.position);
        dest.writeString(this.regionName);
        dest.writeString(this.pingyinName);
        dest.writeString(this.ipingyinName);
        dest.writeString(this.typeAddress);
        dest.writeInt(this.dataType);
        dest.writeString(this.projectId);
        dest.writeString(this.projectName);
        dest.writeString(this.addr);
    }

}
