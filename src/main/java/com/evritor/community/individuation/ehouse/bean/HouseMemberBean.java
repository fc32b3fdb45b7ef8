/*
 * One member of a house: ids, unit, customer name, phone, sex, review type and photo, exposed
 * through getters only. getPhoneEnd derives and caches the last four characters of the phone, and
 * getPhoto turns a missing photo into an empty string.
 */
package com.evritor.community.individuation.ehouse.bean;

import android.text.TextUtils;

/**
 * <p>
 * 类描述：房屋下用户的member信息<br>
 */
public class HouseMemberBean {
    private String custName;
    private String unitName;
    private String userightunitId;
    private String id;
    private String custPhone;
    private String reviewType;
    private String custIdentity;
    private String unitId;
    private String custSex;
    private String userId;
    private String photo;
    private String reviewTypeName;


    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getReviewType() {
        return reviewType;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getCustName() {
        return custName;
    }

    public String getCustIdentity() {
        return custIdentity;
    }

    public String getCustSex() {
        return custSex;
    }

    public String getCustPhone() {
        return custPhone;
    }

    /**
     * Cache for getPhoneEnd, filled on first use and reused while the phone is non-empty.
     */
    private String custPhoneEnd;

    public String getPhoneEnd() {
        // An empty phone gives "" on each call. Otherwise the cached tail is kept once set:
        // "13812345678" gives "5678", while a phone of four or fewer characters, such as "123", is
        // returned whole.
        if (TextUtils.isEmpty(custPhone)) {
            custPhoneEnd = "";
        } else if (TextUtils.isEmpty(custPhoneEnd)){
            if (custPhone.length() > 4) {
                custPhoneEnd = custPhone.substring(custPhone.length() - 4, custPhone.length());
            } else {
                custPhoneEnd = custPhone;
            }
        }
        return custPhoneEnd;
    }

    private String system;
    private String status;


    public String getSystem() {
        return system;
    }

    public String getStatus() {
        return status;
    }

    public String getUserightunitId() {
        return userightunitId;
    }

    public String getReviewTypeName() {
        return reviewTypeName;
    }

    public String getPhoto() {
        // A null or empty photo becomes "", so callers never receive null.
        return TextUtils.isEmpty(photo)?"":photo;
    }

}
