/*
 * Describes one payment method's configuration as a type number plus key and text strings. Static
 * helpers turn a JSON string into the Alipay or WeChat Pay detail object. The helpers do not read
 * any instance; the caller passes the JSON text itself. Each helper returns null instead of
 * throwing when parsing fails.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 支付配置：type 0 支付宝，1 微信；key 与 text 是加密的配置，解密后的 text 为对应支付方式的 JSON。
 */
public class PaymentInfo implements Serializable {

    private static final String TAG = "PaymentInfo";

    private int type;
    private String key;
    private String text;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Logs only the type number and leaves key and text out of the log.
     */
    public void print() {
        LogUtils.d(TAG, "info:type=" + type);
    }

    /** 解密后的支付宝配置，解析失败返回 null */
    public static AlipayInfo parseAlipayInfo(String json) {
        try {
            // A new Gson is built on each call. Any exception, such as one from malformed JSON, is
            // printed and turned into a null result, so callers must check for null.
            return new Gson().fromJson(json, AlipayInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 解密后的微信支付配置，解析失败返回 null */
    public static WXPayInfo parseWXPayInfo(String json) {
        try {
            return new Gson().fromJson(json, WXPayInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 支付宝：合作者身份 partner、收款账号 accountNo、商户私钥 rsa
     */
    public static class AlipayInfo implements Serializable {
        private String partner;
        private String accountNo;
        private String rsa;

        public String getPartner() {
            return partner;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public String getRsa() {
            return rsa;
        }

        /**
         * Logs partner and accountNo only; rsa is left out of the log.
         */
        public void print() {
            LogUtils.d(TAG, "alipay:partner=" + partner + ",accountNo=" + accountNo);
        }
    }

    /**
     * 微信支付：应用 appId
     */
    public static class WXPayInfo implements Serializable {
        private String appId;

        public String getAppId() {
            return appId;
        }

        public void print() {
            LogUtils.d(TAG, "wxpay:appId=" + appId);
        }
    }
}
