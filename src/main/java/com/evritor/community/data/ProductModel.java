/*
 * Describes one product: name, image, prices, sales, shop averages, like state and activity info.
 * It is Serializable with an explicit serialVersionUID. Getters fill in missing strings with
 * defaults: "0" for sales, the average rating and the delivery flag, and "30" for the average
 * time. isNextDay is stored as text and parsed each time it is read, and an unparsable value reads
 * as 0. Activity type, activity id, product count and like count have getters only.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class ProductModel implements Serializable {
    /**
     * Explicit serial id; if it changes, instances serialized under the old id fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 6154520915731274705L;

    private String id;
    //日期可叠加和时间段可叠加显示
    private List<OrderPayItemDetailModel> paidItemList;
    private String productName;
    private String productImage;
    /**
     * Original, lowest and current prices are kept separately and returned as stored; as
     * primitives they read as 0.0 when never set.
     */
    private float originalPrice;
    private float lowestPrice;
    private float price;
    private String unit;
    private String sales;

    /**
     * PC店家模块,废弃
     */
    @Deprecated
    private String enterImgPath;
    @Deprecated
    private String companyId;

    private String averageTime;
    private String enterpriseName;
    private String averageVal;

    /**
     * A primitive int, so an absent like state reads as 0.
     */
    private int isLike;

    /**
     * 是否次日达：0不是 1是
     */
    private String isNextDay;

    /**
     * 闹钟提醒条件
     * 已购买数量 【crazy购、团购 标签有值】
     */
    private int productNum;
    /**
     * 赞数
     */
    private int likeNum;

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
    /**
     * 是否支持邮购：
     * 0：否  1：是
     */
    private String isDelivery;
    /**
     * 价格描述，（超市类型商品）
     */
    private String priceDesc;

    /**
     * 业务类型（原商品类型）：
     * 1：餐饮  5：电商超市
     */
    private String businessType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public float getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(float lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSales() {
        // A null or empty sales value reads as "0".
        return TextUtils.isEmpty(sales) ? "0" : sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }


    public String getAverageTime() {
        // Falls back to "30" when empty, so a product with no average time still shows 30.
        return TextUtils.isEmpty(averageTime) ? "30" : averageTime;
    }

    public void setAverageTime(String averageTime) {
        this.averageTime = averageTime;
    }


    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public String getAverageVal() {
        // A missing average rating reads as "0".
        return TextUtils.isEmpty(averageVal) ? "0" : averageVal;
    }

    public void setAverageVal(String averageVal) {
        this.averageVal = averageVal;
    }

    /**
     * Parses on every call. "1" gives 1, while null, "" or "abc" each throw NumberFormatException
     * (parseInt rejects null the same way). The exception is caught and its stack trace printed,
     * so the method returns 0 for any such value.
     */
    public int getIsNextDay() {
        int isNextDayInt = 0;
        try {
            isNextDayInt = Integer.parseInt(isNextDay);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return isNextDayInt;
    }

    public int getProductNum() {
        return productNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getActType() {
        return actType;
    }

    public String getActId() {
        return actId;
    }

    public List<OrderPayItemDetailModel> getPaidItemList() {
        return paidItemList;
    }

    public void setPaidItemList(List<OrderPayItemDetailModel> paidItemList) {
        this.paidItemList = paidItemList;
    }

    public boolean isMailOrder() {
        //0：否  1：是
        return TextUtils.isEmpty(isDelivery) ? false : isDelivery.equals("1");
    }

    public String getIsDelivery() {
        // Returns "0" for an empty value, so this string agrees with isMailOrder returning false
        // in that case.
        return TextUtils.isEmpty(isDelivery) ? "0" : isDelivery;
    }

    public void setIsDelivery(String isDelivery) {
        this.isDelivery = isDelivery;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }


}
