/*
 * A Serializable model of string fields with boolean helpers that test name, type or isInvoice
 * against fixed values. Each helper first checks TextUtils.isEmpty and returns false for null or
 * "". It then uses a case-sensitive equals, so a value such as "EDU" does not match "edu".
 */
package com.evritor.community.data;

import android.text.TextUtils;

import java.io.Serializable;

public class WelfareWebFilterModel implements Serializable {
    private static final long serialVersionUID = -7257411237362955370L;

    private String name;

    private String type;
    private String productId;
    private String payId;
    private String subId;
    private String price;
    private String head;
    private String title;
    private String address;
    private String begTime;
    private String endTime;
    private String imgId;
    private String url;
    private String isInvoice;

    /**
     * 1:签到; 2:线上教育; 3:未缴费线上课程续费
     */
    public static final String TYPE_SIGN_IN = "1";
    public static final String TYPE_EDUCATION_ONLINE = "2";
    public static final String TYPE_EDUCATION_ONLINE_CONTINU_PAY = "3";

    /**
     * The name must be exactly "edu"; "edu-share" makes this false and isEduShare true.
     */
    public boolean isEdu() {
        return TextUtils.isEmpty(name) ? false : name.equals("edu");
    }

    public boolean isEduShare() {
        return TextUtils.isEmpty(name) ? false : name.equals("edu-share");
    }

    public boolean isVRShare() {
        return TextUtils.isEmpty(name) ? false : name.equals("vr-share");
    }

    public boolean isNewsShare() {
        return TextUtils.isEmpty(name) ? false : name.equals("news-share");
    }

    public boolean isActivityShare() {
        return TextUtils.isEmpty(name) ? false : name.equals("activity-share");
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getProductId() {
        return productId;
    }

    public String getPayId() {
        return payId;
    }

    public String getSubId() {
        return subId;
    }

    public String getPrice() {
        return price;
    }

    public String getHead() {
        return head;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getBegTime() {
        return begTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getImgId() {
        return imgId;
    }

    public String getUrl() {
        return url;
    }

    /**
     * This is true only when the raw value is exactly "1"; "0", null or "" all give false.
     * getIsInvoice below returns the raw string unchanged.
     */
    public boolean isInvoice() {
        return TextUtils.isEmpty(isInvoice) ? false : isInvoice.equals("1");
    }

    public String getIsInvoice() {
        return isInvoice;
    }

    /**
     * This compares type with TYPE_SIGN_IN, so a type of "1" gives true while "2" or null gives
     * false.
     */
    public boolean isSignIn() {
        return TextUtils.isEmpty(type) ? false : type.equals(TYPE_SIGN_IN);
    }

    public boolean isEducationOnline() {
        return TextUtils.isEmpty(type) ? false : type.equals(TYPE_EDUCATION_ONLINE);
    }

    /**
     * Matches type "3" through TYPE_EDUCATION_ONLINE_CONTINU_PAY. isEducationOnline and
     * isContinuPay never both return true for one type.
     */
    public boolean isContinuPay() {
        return TextUtils.isEmpty(type) ? false : type.equals(TYPE_EDUCATION_ONLINE_CONTINU_PAY);
    }
}
