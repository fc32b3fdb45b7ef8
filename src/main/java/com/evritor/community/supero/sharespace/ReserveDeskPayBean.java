/*
 * Carries a submitted booking's pending payment: booking id, payment order id and amount due, all
 * as strings. The constructor sets only the payment id and price, so subscribeId stays null unless
 * filled some other way. Being Serializable lets it be put into an Intent extra.
 */
package com.evritor.community.supero.sharespace;

import java.io.Serializable;

/**
 * 类描述：预订提交后的待支付单：预订id、支付单id与应付金额
 */
public class ReserveDeskPayBean implements Serializable {

    private String subscribeId;//预订id
    private String actualId;//支付单id
    private String actualPrice;//应付金额（元）

    public ReserveDeskPayBean(String actualId, String actualPrice) {
        this.actualId = actualId;
        this.actualPrice = actualPrice;
    }

    public String getSubscribeId() {
        return subscribeId;
    }

    public String getActualId() {
        return actualId;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    @Override
    public String toString() {
        return "ReserveDeskPayBean{" +
                "subscribeId='" + subscribeId + '\'' +
                ", actualId='" + actualId + '\'' +
                ", actualPrice='" + actualPrice + '\'' +
                '}';
    }
}
