/*
 * Holds what a product push names: the activity type and id, a message id, a product id and a page
 * code. The three is-methods choose the detail page by an exact match of pageCode against
 * "DET004", "DET005" or "DET006". A null or empty code makes all three false, and since the
 * constants differ, at most one can be true.
 */
package com.evritor.community.data;

import android.text.TextUtils;

public class PushProductHtmlModel {
    /**
     * 活动类型：0 达标  1 普通  2 单品  3限时折扣 4单品折扣：
     */
    private String actType;
    /**
     * 活动ID： 0 达标  1 普通  2 单品 时才有值
     * 0 第一个参数：满减规则
     * 1 第一个参数：满减规则；第二个参数：促销ID
     * 2 促销ID；
     */
    private String actId;
    private String messageId;
    private String productId;
    private String pageCode;

    public String getActType() {
        return actType;
    }

    public String getActId() {
        return actId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * 是否订餐详情
     */
    public boolean isPushNormalProduct() {
        return TextUtils.isEmpty(pageCode) ? false : pageCode.equals("DET004");
    }

    /**
     * 是否crazy购详情
     */
    public boolean isPushCrazyBuyProduct() {
        return TextUtils.isEmpty(pageCode) ? false : pageCode.equals("DET005");
    }

    /**
     * 是否拼团详情
     */
    public boolean isPushGroupOnProduct() {
        return TextUtils.isEmpty(pageCode) ? false : pageCode.equals("DET006");
    }
}
