/*
 * Carries what is needed to start a payment for an order: the pay type, order id, payment serial
 * id and price in 分.
 */
package com.evritor.community.data;

import android.text.TextUtils;

public class RedFlowerPayBean {
    /**
     * 支付方式
     * 见WeChatConsts
     */
    private String payType;
    /**
     * 红花订单id
     */
    private String subscribeId;
    /**
     * 这对于支付宝是支付流水号，微信支付是数据库中预支付流水
     */
    private String actualId;
    /**
     * 单位 分
     */
    private String actualPrice;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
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

    public String getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public boolean isValid() {
        // Requires the order id, serial id and price to be non-empty, but not payType. For
        // example, subscribeId "A", actualId "" and actualPrice "100" fails because actualId is
        // empty.
        return !TextUtils.isEmpty(subscribeId) && !TextUtils.isEmpty(actualId) && !TextUtils.isEmpty(actualPrice);
    }
}
