/*
 * Wraps a single coupon code. The getter turns a null or empty code into "", so callers never get
 * null from it.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import java.io.Serializable;

public class ProductCouponModel implements Serializable {


    private static final long serialVersionUID = -657888872890405664L;
    private String courtesyCode;// 优惠码

    public String getCourtesyCode() {
        return TextUtils.isEmpty(courtesyCode) ? "" : courtesyCode;
    }

    public void setCourtesyCode(String courtesyCode) {
        this.courtesyCode = courtesyCode;
    }
}
