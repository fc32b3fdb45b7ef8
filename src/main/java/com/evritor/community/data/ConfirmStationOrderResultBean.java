/*
 * Holds six mutable string fields: actual price, subscribe code and id, success message, actual id
 * and cancelhours. Every value, including price and hours, stays as text with no parsing or
 * validation. Unset fields read as null.
 */
package com.evritor.community.data;

public class ConfirmStationOrderResultBean {

    /**
     * The price is a string, so any arithmetic on it must parse it first.
     */
    private String actualPrice;
    private String subscribeCode;
    private String subscribeId;
    private String successMsg;
    private String actualId;
    private String cancelhours;

    public String getCancelhours() {
        return cancelhours;
    }

    public void setCancelhours(String cancelhours) {
        this.cancelhours = cancelhours;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getSubscribeCode() {
        return subscribeCode;
    }

    public void setSubscribeCode(String subscribeCode) {
        this.subscribeCode = subscribeCode;
    }

    public String getSubscribeId() {
        return subscribeId;
    }

    public void setSubscribeId(String subscribeId) {
        this.subscribeId = subscribeId;
    }

    public String getActualId() {
        return actualId;
    }

    public void setActualId(String actualId) {
        this.actualId = actualId;
    }

    public String getSuccessMsg() {
        return successMsg;
    }

    public void setSuccessMsg(String successMsg) {
        this.successMsg = successMsg;
    }
}
