/*
 * Holds one order id from a booking result. print appends it after the base output as
 * "data:orderId=", which shows "null" until setOrderId is called.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

/**
 * 预定车位
 */
public class RetRentBook extends RetBase {
    private static final String TAG = "RentBook";
    private String orderId;
    public RetRentBook() {
        super(TAG);
    }


    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public void print() {
        super.print();
        LogUtils.d(TAG, "data:orderId=" + orderId);
    }

    @Override
    public void clear() {
    }
}
