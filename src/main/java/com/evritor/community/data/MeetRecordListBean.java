/*
 * Holds one meeting's summary (title, creator, place, time and counts) together with its attendee
 * records, as a plain serializable bean with a getter and setter per field. Nothing is computed or
 * checked here: every value is whatever was last set or deserialized.
 */
package com.evritor.community.data;

import java.io.Serializable;
import java.util.List;

public class MeetRecordListBean implements Serializable {

    private String title;
    private String creatorName;
    /**
     * busyNum, unSignedNum and signedNum are independent ints that default to 0. Nothing here
     * keeps them consistent with each other or with the size of attendees.
     */
    private int busyNum;
    private String address;
    private String meetingTime;
    private int unSignedNum;
    private int signedNum;
    /**
     * May be null until set. The setter stores the given list itself and the getter returns that
     * same instance, so a caller that modifies it changes this bean.
     */
    private List<RecordBean> attendees;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public int getBusyNum() {
        return busyNum;
    }

    public void setBusyNum(int busyNum) {
        this.busyNum = busyNum;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMeetingTime() {
        return meetingTime;
    }

    public void setMeetingTime(String meetingTime) {
        this.meetingTime = meetingTime;
    }

    public int getUnSignedNum() {
        return unSignedNum;
    }

    public void setUnSignedNum(int unSignedNum) {
        this.unSignedNum = unSignedNum;
    }

    public int getSignedNum() {
        return signedNum;
    }

    public void setSignedNum(int signedNum) {
        this.signedNum = signedNum;
    }

    public List<RecordBean> getAttendees() {
        return attendees;
    }

    public void setAttendees(List<RecordBean> attendees) {
        this.attendees = attendees;
    }

    @Override
    public String toString() {
        // The attendees field is printed under the label attendeesList, not its field name, which
        // matters when searching logged output.
        return "MeetRecordListBean{" +
                "title='" + title + '\'' +
                ", creatorName='" + creatorName + '\'' +
                ", busyNum=" + busyNum +
                ", address='" + address + '\'' +
                ", meetingTime='" + meetingTime + '\'' +
                ", unSignedNum=" + unSignedNum +
                ", signedNum=" + signedNum +
                ", attendeesList=" + attendees +
                '}';
    }
}
