/*
 * Holds one contact record together with a selected flag. It plugs into SortBean by returning name
 * from getSortName, and it supports copying through clone. The getters and setters store and
 * return values unchanged.
 */
package com.evritor.community.data;

import com.evritor.community.sortlistview.SortBean;

import java.io.Serializable;

public class LinkmanBean extends SortBean implements Serializable, Cloneable {
    private String name;//参会人姓名
    private String tel;//参会人电话
    private String smsStatus;//短信状态
    private String id;//参会人id
    private String smsDateStr;//时间戳
    private String subId;
    private String smsSentTime;//短信发送时间
    /**
     * Defaults to false; unlike the other fields it is a primitive, so a copy made by clone can be
     * toggled without affecting the original.
     */
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public String getSmsSentTime() {
        return smsSentTime;
    }

    public void setSmsSentTime(String smsSentTime) {
        this.smsSentTime = smsSentTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getSmsStatus() {
        return smsStatus;
    }

    public void setSmsStatus(String smsStatus) {
        this.smsStatus = smsStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSmsDateStr() {
        return smsDateStr;
    }

    public void setSmsDateStr(String smsDateStr) {
        this.smsDateStr = smsDateStr;
    }

    /**
     * Hands the raw name to the sorting base, so a null or empty name is passed on as is.
     */
    @Override
    public String getSortName() {
        return name;
    }

    /**
     * Object.clone makes a field-by-field shallow copy; because the fields declared here are
     * immutable Strings or a boolean, changing one of them on the copy leaves the original
     * unchanged. Implementing Cloneable keeps Object.clone from throwing, even though the
     * exception is still declared.
     */
    @Override
    public LinkmanBean clone() throws CloneNotSupportedException {
        return (LinkmanBean) super.clone();
    }

    @Override
    public String toString() {
        // Includes the selected flag without quotes, since it is a boolean, while every String
        // field is wrapped in single quotes.
        return "LinkmanBean{" +
                "name='" + name + '\'' +
                ", tel='" + tel + '\'' +
                ", smsStatus='" + smsStatus + '\'' +
                ", id='" + id + '\'' +
                ", smsDateStr='" + smsDateStr + '\'' +
                ", subId='" + subId + '\'' +
                ", smsSentTime='" + smsSentTime + '\'' +
                ", selected=" + selected +
                '}';
    }
}
