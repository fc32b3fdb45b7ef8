/*
 * Groups a user's coupons into three lists of the same base model, one per coupon kind; there are
 * no setters or defaults, so any list left unset reads as null.
 */
package com.evritor.community.data;

import java.util.List;

public class ProductCouponPersonalModel {

    /**
     * 满减券列表
     */
    private List<ProductCouponPersonalBaseModel> type1;
    /**
     * 折扣券列表
     */
    private List<ProductCouponPersonalBaseModel> type2;
    /**
     * 返利券
     */
    private List<ProductCouponPersonalBaseModel> type3;


    public List<ProductCouponPersonalBaseModel> getType1() {
        return type1;
    }

    public List<ProductCouponPersonalBaseModel> getType2() {
        return type2;
    }

    public List<ProductCouponPersonalBaseModel> getType3() {
        return type3;
    }
}
