/*
 * Holds one location record as Serializable String fields, each with a plain getter and setter and
 * no validation or defaults. The two identifier-like fields pid and projectId, and the two
 * spelling fields pingyinName and ipingyinName, are stored independently, and nothing here derives
 * one from the other. toString prints all eleven fields in declaration order.
 */
package com.evritor.community.data;

import java.io.Serializable;

public class LocationProjectBean implements Serializable {
    private String id;//楼栋ID
    /**
     * Set directly by its setter; the class never computes it from buildName, so the two can
     * differ.
     */
    private String pingyinName;//拼音
    private String buildName;//楼栋名
    /**
     * operationType, projectNumType and type are free text; no method here checks or compares
     * them.
     */
    private String operationType;
    private String projectNumType;
    private String buildCode;//楼栋号
    private String pid;//小区ID
    /**
     * Stored separately from pid; no method here keeps the two in agreement.
     */
    private String projectId;
    private String type;
    /**
     * Kept apart from pingyinName; setting one never changes the other.
     */
    private String ipingyinName;
    /**
     * Held as text, so comparing two versions needs parsing by the caller; this class never orders
     * them.
     */
    private String version;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPingyinName() {
        return pingyinName;
    }

    public void setPingyinName(String pingyinName) {
        this.pingyinName = pingyinName;
    }

    public String getBuildName() {
        return buildName;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getProjectNumType() {
        return projectNumType;
    }

    public void setProjectNumType(String projectNumType) {
        this.projectNumType = projectNumType;
    }

    public String getBuildCode() {
        return buildCode;
    }

    public void setBuildCode(String buildCode) {
        this.buildCode = buildCode;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIpingyinName() {
        return ipingyinName;
    }

    public void setIpingyinName(String ipingyinName) {
        this.ipingyinName = ipingyinName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Every field appears; an unset one prints as 'null', for example buildCode='null' before any
     * setBuildCode call.
     */
    @Override
    public String toString() {
        return "LocationProjectBean{" +
                "id='" + id + '\'' +
                ", pingyinName='" + pingyinName + '\'' +
                ", buildName='" + buildName + '\'' +
                ", operationType='" + operationType + '\'' +
                ", projectNumType='" + projectNumType + '\'' +
                ", buildCode='" + buildCode + '\'' +
                ", pid='" + pid + '\'' +
                ", projectId='" + projectId + '\'' +
                ", type='" + type + '\'' +
                ", ipingyinName='" + ipingyinName + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}
