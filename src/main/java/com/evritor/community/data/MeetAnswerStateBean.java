/*
 * Holds the state of one reply entry, kept as text fields plus an int dataType. The only
 * constructor requires dataType, so every instance starts with one, but setDataType can change it
 * later. The remaining accessors store and return values unchanged, and toString prints every
 * field.
 */
package com.evritor.community.data;

import java.io.Serializable;

/**
 * 参会人回执状态
 */

public class MeetAnswerStateBean implements Serializable {
    private String smsStatus;//短信状态
    private String id;//参会人id
    private String subId;//主会信息为编号
    private String tel;//参会人电话
    private String name;//参会人姓名
    private String replyStatus;//参会人最新回执状态
    private String smsSentTime;//短信发送时间

    /**
     * Stored separately from smsSentTime; no method here compares or orders the two.
     */
    private String logTime;//服务器发送时间
    public String getLogTime() {
        return logTime;
    }
    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

    /**
     * The field is declared in the middle of the class, but this makes no difference to behaviour;
     * its value is set by the constructor and never defaults silently.
     */
    private int dataType;//自定义类型
    /**
     * There is no no-argument constructor, so code that creates instances must supply a dataType;
     * the text fields start out null.
     */
    public MeetAnswerStateBean(int dataType){
        this.dataType = dataType;
    }
    public int getDataType() {
        return dataType;
    }
    /**
     * Allows the type to change after construction, unlike IntegralModel whose type is fixed once
     * built.
     */
    public void setDataType(int dataType) {
        this.dataType = dataType;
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

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getReplyStatus() {
        return replyStatus;
    }

    /**
     * Stores the status exactly as given; this class never derives it from smsStatus.
     */
    public void setReplyStatus(String replyStatus) {
        this.replyStatus = replyStatus;
    }

    public String getSmsSentTime() {
        return smsSentTime;
    }

    public void setSmsSentTime(String smsSentTime) {
        this.smsSentTime = smsSentTime;
    }

    /**
     * dataType prints without quotes, for example dataType=2, while unset String fields print as
     * 'null'.
     */
    @Override
    public String toString() {
        return "MeetAnswerStateBean{" +
                "smsStatus='" + smsStatus + '\'' +
                ", id='" + id + '\'' +
                ", subId='" + subId + '\'' +
                ", tel='" + tel + '\'' +
                ", name='" + name + '\'' +
                ", replyStatus='" + replyStatus + '\'' +
                ", smsSentTime='" + smsSentTime + '\'' +
                ", logTime='" + logTime + '\'' +
                ", dataType=" + dataType +
                '}';
    }
}
