/*
 * Wraps one ParkPayResult holding five text fields: the pay result, a customer phone number, a
 * subscribe status text and failure and refund tips. setInfo and getInfo store and return the same
 * reference, and print logs the base output followed by either "data:null" or all five fields.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;

/**
 * 停车缴费结果
 */
public class RetParkPayResult extends RetBase {
    private static final String TAG = "ParkPayResult";

    /**
     * No serialVersionUID is declared, so the runtime computes one from the class structure;
     * adding or removing a field changes it and makes earlier serialized copies fail to load.
     */
    public static class ParkPayResult implements Serializable {
        private final String TAG="ParkPayResult";
        private String payResult;
        private String customerTel;
        private String subscribeStatusStr;
        private String failTips;
        private String refundTips;

        public ParkPayResult() {
        }

        public String getPayResult() {
            return payResult;
        }

        public void setPayResult(String payResult) {
            this.payResult = payResult;
        }

        public String getCustomerTel() {
            return customerTel;
        }

        public void setCustomerTel(String customerTel) {
            this.customerTel = customerTel;
        }

        public String getSubscribeStatusStr() {
            return subscribeStatusStr;
        }

        public void setSubscribeStatusStr(String subscribeStatusStr) {
            this.subscribeStatusStr = subscribeStatusStr;
        }

        public String getFailTips() {
            return failTips;
        }

        public void setFailTips(String failTips) {
            this.failTips = failTips;
        }

        public String getRefundTips() {
            return refundTips;
        }

        public void setRefundTips(String refundTips) {
            this.refundTips = refundTips;
        }

        /**
         * Logs every field, including null ones as the text "null", under the inner tag
         * "ParkPayResult", which is the same text as the outer class's tag.
         */
        public void print() {
            LogUtils.d(TAG, "info:payResult="+payResult);
            LogUtils.d(TAG, "    :customerTel="+customerTel);
            LogUtils.d(TAG,"    :subscribeStatusStr="+subscribeStatusStr);
            LogUtils.d(TAG,"    :failTips="+failTips);
            LogUtils.d(TAG,"    :refundTips="+refundTips);
        }
    }

    private ParkPayResult mInfo;

    public RetParkPayResult() {
        super(TAG);
    }

    public void setInfo(ParkPayResult info) {
        mInfo = info;
    }

    public ParkPayResult getInfo() {
        return mInfo;
    }

    @Override
    public void print() {
        super.print();
        // Guards the call below, since mInfo stays null until setInfo is called.
        if (mInfo == null)
            LogUtils.d(TAG, "data:null");
        else
            mInfo.print();
    }

    @Override
    public void clear() {
    }
}
