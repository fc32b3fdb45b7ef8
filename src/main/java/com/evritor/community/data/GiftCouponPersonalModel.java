/*
 * Groups personal gift coupon entries into three lists, type1 to type3, exposed only through
 * getters that return each stored list as is, which is null when not filled.
 */
package com.evritor.community.data;

import java.util.List;

public class GiftCouponPersonalModel {
    private List<GiftCouponPersonalBaseModel> type1;
    private List<GiftCouponPersonalBaseModel> type2;
    private List<GiftCouponPersonalBaseModel> type3;

    public List<GiftCouponPersonalBaseModel> getType1() {
        return type1;
    }

    public List<GiftCouponPersonalBaseModel> getType2() {
        return type2;
    }

    public List<GiftCouponPersonalBaseModel> getType3() {
        return type3;
    }
}
