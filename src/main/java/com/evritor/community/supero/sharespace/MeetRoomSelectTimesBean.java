/*
 * Serializable holder for one booking time selection: a date, a start and end time, booking and
 * valuation flags, and a list of selected time strings. Every value is kept as a String exactly as
 * set, with no parsing or validation, so producers and readers must agree on formats. Being
 * Serializable lets it be put into an Intent extra or a Bundle.
 */
package com.evritor.community.supero.sharespace;

import java.io.Serializable;
import java.util.List;

public class MeetRoomSelectTimesBean implements Serializable{

    private String bookDate;
    private String startTime;
    /**
     * isBooked is a string, not a boolean, so any test on it must compare the exact text.
     */
    private String isBooked;
    private String endTime;
    private String bookedType;
    private String valuationType;
    /**
     * The list is stored and returned by reference, so changes made through getSelectedTimeList
     * show up in this object. To serialize, the list instance itself must also be serializable.
     */
    private List<String> selectedTimeList;

    public String getBookDate() {
        return bookDate;
    }

    public void setBookDate(String bookDate) {
        this.bookDate = bookDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getIsBooked() {
        return isBooked;
    }

    public void setIsBooked(String isBooked) {
        this.isBooked = isBooked;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getBookedType() {
        return bookedType;
    }

    public void setBookedType(String bookedType) {
        this.bookedType = bookedType;
    }

    public String getValuationType() {
        return valuationType;
    }

    public void setValuationType(String valuationType) {
        this.valuationType = valuationType;
    }

    public List<String> getSelectedTimeList() {
        return selectedTimeList;
    }

    public void setSelectedTimeList(List<String> selectedTimeList) {
        this.selectedTimeList = selectedTimeList;
    }

    @Override
    public String toString() {
        return "MeetRoomSelectTimesBean{" +
                "bookDate='" + bookDate + '\'' +
                ", startTime='" + startTime + '\'' +
                ", isBooked='" + isBooked + '\'' +
                ", endTime='" + endTime + '\'' +
                ", bookedType='" + bookedType + '\'' +
                ", valuationType='" + valuationType + '\'' +
                ", selectedTimeList=" + selectedTimeList +
                '}';
    }

}
