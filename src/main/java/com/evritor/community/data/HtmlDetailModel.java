/*
 * Holds a target description made of a type code, an id and a few related values, and lets callers
 * ask which kind of target it is. Each isX predicate compares type with one private code through a
 * case-sensitive equals and returns false for a null or empty type, and since the codes are all
 * distinct, at most one predicate is true for any type. The other getters return the stored values
 * unchanged; the class declares no setters, so none of its methods assign the fields.
 */
package com.evritor.community.data;

import android.text.TextUtils;

public class HtmlDetailModel {
    /**
     * Matched exactly by equals, so a type of "News" or " news" matches none of these codes.
     */
    private static final String TYPE_NEWS = "news";
    private static final String TYPE_LOTTERY = "lottery";
    private static final String TYPE_SHAKE = "shake";
    private static final String TYPE_COUPON = "gotoCoupon";
    private static final String TYPE_GAME = "gameDetail";
    /**
     * The list and detail variants are distinct codes, so isCrazyBuyList and isCrazyBuyDetail
     * never both hold for one type.
     */
    private static final String TYPE_CRAZY_BUY_LIST = "crazyBuy";
    private static final String TYPE_CRAZY_BUY_DETAIL = "gotoCrazyBuy";
    private static final String TYPE_GROUP_ON_LIST = "groupOn";
    private static final String TYPE_GROUP_ON_DETAIL = "gotoGroupOn";
    private static final String TYPE_GO_VR = "goVr";
    private static final String TYPE_FOOD_PRODUCT = "gotoProductDetail";

    public static final String TYPE_PRODUCT_COUPON = "2";
    public static final String TYPE_GIFT_COUPON = "1";

    //通用属性
    private String url;
    private String type;//对应首页定义的好几种类型
    private String id;//对应首页新闻id
    private String prizeType;
    private String actId;
    private String actType;
    private String tabIndex;//针对餐饮位置

    //仅以下类型需要用到
    private FoodCompanyModel CompanyInfo;
    //通用方法=======================================



    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }


    //判断type======================================
    public boolean isNewsDetail() {
        // The empty check runs first so that a null type gives false instead of a
        // NullPointerException; for example type "news" gives true and type "" gives false.
        return TextUtils.isEmpty(type) ? false : type.equals(TYPE_NEWS);
    }

    public boolean isShakeDetail() {
        return TextUtils.isEmpty(type) ? false : type.equals(TYPE_SHAKE);
    }

    public boolean isLotteryDetail() {
        return TextUtils.isEmpty(type) ? false : type.equals(TYPE_LOTTERY);
    }

    public boolean isCrazyBuyList() {
        return TextUtils.isEmpty(type) ? false : type.equals(TYPE_CRAZY_BUY_LIST);
    }

    public boolean isCrazyBuyDetail() {
        return TextUtils.isEmpty(type) ? false : type.equals(TYPE_CRAZY_BUY_DETAIL);
    }

    public boolean isGroupOnList() {
        return TextUtils.isEmpty(type) ? false : type.equals(TYPE_GROUP_ON_LIST);
    }

    public boolean isGroupOnDetail() {
        return TextUtils.isEmpty(type) ? false : type.equals(TYPE_GROUP_ON_DETAIL);
    }

    public boolean isGame() {
        return TextUtils.isEmpty(type) ? false : type.equals(TYPE_GAME);
    }

    public boolean isCoupon() {
        return TextUtils.isEmpty(type) ? false : type.equals(TYPE_COUPON);
    }

    public boolean isGoVR() {
        return TextUtils.isEmpty(type) ? false : type.equals(TYPE_GO_VR);
    }

    public String getPrizeType() {
        return prizeType;
    }

    public String getActType() {
        return actType;
    }

    public String getActId() {
        return actId;
    }

    public String getTabIndex() {
        return tabIndex;
    }

    /**
     * Returns the nested company object, which is null whenever no value was assigned to
     * CompanyInfo.
     */
    public FoodCompanyModel getCompanyInfo() {
        return CompanyInfo;
    }

    /**
     * Uses the same null-safe comparison as the other predicates, against its own code.
     */
    public boolean isFoodProduct() {
        return TextUtils.isEmpty(type) ? false : type.equals(TYPE_FOOD_PRODUCT);
    }

}
