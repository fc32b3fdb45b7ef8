/*
 * Carries one building or project search result as sixteen mutable string fields plus an int
 * dataType fixed at construction. Each string starts null. Callers fill the strings through
 * setters and read them back through getters. print dumps all strings to the debug log under one
 * tag.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

public class BuildingSearchBean {
    /**
     * This is an instance field rather than static, so each bean holds its own reference to the
     * tag string that print uses.
     */
    private final String TAG ="BuildingSearchBean";

    private String id;
    private String projectCode;
    private String projectName;
    private String regionCode;
    private String enclosedPackage;
    /**
     * lng and lat are kept as raw strings; nothing here parses them or checks their range.
     */
    private String lng;
    private String lat;
    private String shortName;
    private String pingyinName;
    private String ipingyinName;
    private String subjectId;
    private String regionName;
    private String addrCircle;
    /**
     * Held as one string rather than a list; this class does no splitting of it.
     */
    private String imageUrls;
    private String m2ProProjectId;
    private String h5Url;

    /**
     * The = 0 initializer is always overwritten, because the only constructor assigns dataType
     * from its argument.
     */
    private int dataType =0;

    /**
     * Declaring this constructor removes Java's default no-argument one, so every instance must be
     * given a dataType.
     */
    public BuildingSearchBean(int dataType) {
        this.dataType = dataType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getEnclosedPackage() {
        return enclosedPackage;
    }

    public void setEnclosedPackage(String enclosedPackage) {
        this.enclosedPackage = enclosedPackage;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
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

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getAddrCircle() {
        return addrCircle;
    }

    public void setAddrCircle(String addrCircle) {
        this.addrCircle = addrCircle;
    }

    public String getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(String imageUrls) {
        this.imageUrls = imageUrls;
    }

    public String getM2ProProjectId() {
        return m2ProProjectId;
    }

    public void setM2ProProjectId(String m2ProProjectId) {
        this.m2ProProjectId = m2ProProjectId;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    /**
     * No setter exists, so the dataType given at construction stays for the object's whole life.
     */
    public int getDataType() {
        return dataType;
    }

    /**
     * Writes sixteen debug lines, one per string field in declaration order. The first line is
     * prefixed info: and the rest are indented under it. Null fields print as null, and dataType
     * is left out.
     */
    public void print(){
        LogUtils.d(TAG,"info:id=" + id);
        LogUtils.d(TAG,"    :projectCode=" + projectCode);
        LogUtils.d(TAG,"    :projectName=" + projectName);
        LogUtils.d(TAG,"    :regionCode=" + regionCode);
        LogUtils.d(TAG,"    :enclosedPackage=" + enclosedPackage);
        LogUtils.d(TAG,"    :lng=" + lng);
        LogUtils.d(TAG,"    :lat=" + lat);
        LogUtils.d(TAG,"    :shortName=" + shortName);
        LogUtils.d(TAG,"    :pingyinName=" + pingyinName);
        LogUtils.d(TAG,"    :ipingyinName=" + ipingyinName);
        LogUtils.d(TAG,"    :subjectId=" + subjectId);
        LogUtils.d(TAG,"    :regionName=" + regionName);
        LogUtils.d(TAG,"    :addrCircle=" + addrCircle);
        LogUtils.d(TAG,"    :imageUrls=" + imageUrls);
        LogUtils.d(TAG,"    :m2ProProjectId=" + m2ProProjectId);
        LogUtils.d(TAG,"    :h5Url=" + h5Url);
    }
}
