/*
 * Stores a delivery date and time as strings. The accessors are named getDate/setDate and
 * getHours/setHours, and the Hours pair reads and writes deliveryTime.
 */
package com.evritor.community.data;

import java.io.Serializable;

/**
 * 订单配送信息
 */
public class DeliveryModel implements Serializable {
    private static final long serialVersionUID = -7924838253242060865L;

    private String deliveryDate;
    private String deliveryTime;

    public String getDate() {
        return deliveryDate;
    }

    public void setDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getHours() {
        return deliveryTime;
    }

    public void setHours(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }
}
