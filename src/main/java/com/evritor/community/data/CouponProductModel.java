/*
 * Groups coupons into two lists, type1 and type2. The fields are package-private and have no
 * setters, so they stay null until code in this package assigns them.
 */
package com.evritor.community.data;

import java.io.Serializable;
import java.util.List;

public class CouponProductModel implements Serializable {
    private static final long serialVersionUID = -6912404078693471841L;

    List<CouponBaseModel> type1;
    List<CouponBaseModel> type2;

    public List<CouponBaseModel> getType1() {
        return type1;
    }
    public List<CouponBaseModel> getType2() {
        return type2;
    }
}
