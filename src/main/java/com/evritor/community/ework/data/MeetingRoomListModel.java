/*
 * Row of the meeting-room list that OrderMeetingRoomActivity fills from a Gson parse and hands to
 * its adapter. The only constructor sets just dataType, so the appended footer row has every
 * String null. Parsed rows are built without that constructor and keep dataType at 0 unless the
 * JSON sets it.
 */
package com.evritor.community.ework.data;

import java.io.Serializable;

/**
 * One meeting room in the booking list; dataType 0 is a room row, 1 the footer that closes the list.
 */
public class MeetingRoomListModel implements Serializable {

    private String id;

    private String name;

    private String custom;

    private String priceUnit;

    private String boardroomImages;

    private int dataType;

    public MeetingRoomListModel(int dataType) {
        this.dataType = dataType;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCustom() {
        return custom;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public String getBoardroomImages() {
        return boardroomImages;
    }

    public int getDataType() {
        return dataType;
    }
}
