/*
 * A plain value holder with two shapes. The first constructor fills the type and the data, and the
 * second fills the type, the spec position and the buy number, so the fields of the other shape
 * stay null or 0. messageBookSuccess is only ever set through its setter. Receivers test the type
 * with the is… methods, which compare against fixed strings and return false for a null type.
 */
package com.evritor.community.home;

/**
 * Event posted on the bus to tell the home screens that something changed: its type says what,
 * its data carries the value (a cart count, an order id, a sender tag).
 */
public class HomeRefreshEvent {
    private String eventData;
    private String eventType;
    private int specPosition;
    private int buyNumber;
    private String messageBookSuccess;

    public HomeRefreshEvent(String eventData, String eventType) {
        this.eventData = eventData;
        this.eventType = eventType;
    }

    public HomeRefreshEvent(String eventType, int specPosition, int buyNumber) {
        this.eventType = eventType;
        this.specPosition = specPosition;
        this.buyNumber = buyNumber;
    }

    public String getEventData() {
        return eventData;
    }

    public String getEventType() {
        return eventType;
    }

    public int getSpecPosition() {
        return specPosition;
    }

    public int getBuyNumber() {
        return buyNumber;
    }

    public String getMessageBookSuccess() {
        return messageBookSuccess;
    }

    public void setMessageBookSuccess(String messageBookSuccess) {
        this.messageBookSuccess = messageBookSuccess;
    }

    public boolean isTrolleyRefresh() {
        return "type_food_trolley_refresh".equals(eventType);
    }

    public boolean isGetLatestStatus() {
        return "type_get_latest_status".equals(eventType);
    }

    /**
     * This method and isLoginSuccessByNetwokrReconnect test the same type string, so one event
     * answers true to both.
     */
    public boolean isRefreshFoodListNetworConnectEvent() {
        return "type_network_connected_and_login_success".equals(eventType);
    }

    public boolean isLoginSuccessByNetwokrReconnect() {
        return "type_network_connected_and_login_success".equals(eventType);
    }
}
