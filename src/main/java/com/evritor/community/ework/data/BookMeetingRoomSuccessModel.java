/*
 * A read-only booking result: a float actual price, two identifier strings and a success message.
 * The class defines no setters.
 */
package com.evritor.community.ework.data;

public class BookMeetingRoomSuccessModel {
    private float actualPrice;
    private String subscribeId;
    private String actualId;
    private String successMsg;

    public float getActualPrice() {
        return actualPrice;
    }

    public String getSubscribeId() {
        return subscribeId;
    }

    public String getActualId() {
        return actualId;
    }

    public String getSuccessMsg() {
        return successMsg;
    }

}
