/*
 * Holds a flat payment result, pay id, order id, actual price and free flag, as plain strings with
 * no nested record. The constructor starts every field as an empty string, and print logs them
 * after the base output.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

/**
 * 停车缴费
 */
public class RetParkPay extends RetBase {
    private static final String TAG = "ParkPay";

    private String mPayId;
    private String mOrderId;
    private String mActualPrice;
    private String isFree;

    public RetParkPay() {
        super(TAG);
        // Empty strings rather than nulls mean getters and print show "" for any field that no
        // setter has touched; only an explicit set to null brings back null.
        mPayId = "";
        mOrderId = "";
        mActualPrice="";
        isFree="";
    }

    public void setPayId(String payId) {
        mPayId = payId;
    }

    public String getPayId() {
        return mPayId;
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public String getActualPrice() {
        return mActualPrice;
    }

    public void setActualPrice(String actualPrice) {
        mActualPrice = actualPrice;
    }

    public String getIsFree() {
        return isFree;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    @Override
    public void print() {
        super.print();
        LogUtils.d(TAG, "info:payId="+mPayId);
        LogUtils.d(TAG, "    :orderId="+mOrderId);
        LogUtils.d(TAG, "    :actualPrice="+mActualPrice);
        LogUtils.d(TAG, "    :isFree="+isFree);
    }

    @Override
    public void clear() {
    }
}
