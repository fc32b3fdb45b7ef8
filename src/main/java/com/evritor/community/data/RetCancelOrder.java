/*
 * Carries the result of cancelling an order, with no fields beyond RetBase.
 */
package com.evritor.community.data;

/**
 * 取消订单
 */
public class RetCancelOrder extends RetBase {
    private static final String TAG = "CancelOrder";

    /**
     * Order构造函数
     */
    public RetCancelOrder() {
        super(TAG);
    }
}
