/*
 * Holds one record of a time string, an int count and a URL string, with plain accessors that
 * apply no validation. Because signedNum is a primitive, it reads 0 both when never set and when
 * set to zero. toString shows all three fields.
 */
package com.evritor.community.data;

import java.io.Serializable;

public class MeetCodeBean implements Serializable {
    private String meetingTime;//开会时间
    /**
     * An int, so it cannot be null; a zero from the getter does not show whether the setter ever
     * ran.
     */
    private int signedNum;//回执人数
    private String qrUrl;//二维码url

    public String getMeetingTime() {
        return meetingTime;
    }

    public void setMeetingTime(String meetingTime) {
        this.meetingTime = meetingTime;
    }

    public int getSignedNum() {
        return signedNum;
    }

    /**
     * Accepts any int, negative values included, without a range check.
     */
    public void setSignedNum(int signedNum) {
        this.signedNum = signedNum;
    }

    public String getQrUrl() {
        return qrUrl;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }

    /**
     * qrUrl is printed without surrounding quotes, unlike meetingTime, so an unset URL appears as
     * qrUrl=null.
     */
    @Override
    public String toString() {
        return "MeetCodeBean{" +
                "meetingTime='" + meetingTime + '\'' +
                ", signedNum=" + signedNum +
                ", qrUrl=" + qrUrl +
                '}';
    }
}
