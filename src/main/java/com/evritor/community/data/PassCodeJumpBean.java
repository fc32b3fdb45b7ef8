/*
 * Describes one configurable jump entry: its position, image, order and theme, and the page, URL,
 * type and extra data used to navigate from it. It is a serializable bean with one getter and one
 * setter per field and no logic; every value is a string kept exactly as set. Because
 * positionOrder is also a string, it has to be parsed before any numeric comparison.
 */
package com.evritor.community.data;

import java.io.Serializable;

public class PassCodeJumpBean implements Serializable {

    private String id;
    private String projectId;
    private String positionName;
    private String positionId;
    private String positionImg;
    private String positionOrder;
    private String positionTheme;
    private String jumpPage;
    private String jumpUrl;
    private String jumpType;
    private String extendData;
    private String paraData;
    /**
     * The field, getter, setter and toString all use the spelling postionDesc, so they must be
     * renamed together.
     */
    private String postionDesc;
    private String subjectId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionImg() {
        return positionImg;
    }

    public void setPositionImg(String positionImg) {
        this.positionImg = positionImg;
    }

    public String getPositionOrder() {
        return positionOrder;
    }

    public void setPositionOrder(String positionOrder) {
        this.positionOrder = positionOrder;
    }

    public String getPositionTheme() {
        return positionTheme;
    }

    public void setPositionTheme(String positionTheme) {
        this.positionTheme = positionTheme;
    }

    public String getJumpPage() {
        return jumpPage;
    }

    public void setJumpPage(String jumpPage) {
        this.jumpPage = jumpPage;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getExtendData() {
        return extendData;
    }

    public void setExtendData(String extendData) {
        this.extendData = extendData;
    }

    public String getParaData() {
        return paraData;
    }

    public void setParaData(String paraData) {
        this.paraData = paraData;
    }

    public String getPostionDesc() {
        return postionDesc;
    }

    public void setPostionDesc(String postionDesc) {
        this.postionDesc = postionDesc;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    @Override
    public String toString() {
        // Prints every field. A null value appears as the text null inside the quotes, for example
        // id='null'.
        return "PassCodeJumpBean{" +
                "id='" + id + '\'' +
                ", projectId='" + projectId + '\'' +
                ", positionName='" + positionName + '\'' +
                ", positionId='" + positionId + '\'' +
                ", positionImg='" + positionImg + '\'' +
                ", positionOrder='" + positionOrder + '\'' +
                ", positionTheme='" + positionTheme + '\'' +
                ", jumpPage='" + jumpPage + '\'' +
                ", jumpUrl='" + jumpUrl + '\'' +
                ", jumpType='" + jumpType + '\'' +
                ", extendData='" + extendData + '\'' +
                ", paraData='" + paraData + '\'' +
                ", postionDesc='" + postionDesc + '\'' +
                ", subjectId='" + subjectId + '\'' +
                '}';
    }
}
