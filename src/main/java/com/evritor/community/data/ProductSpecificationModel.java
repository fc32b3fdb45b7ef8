/*
 * Holds one purchasable specification of a product: its own id, the owning product's id, code,
 * name, price with a text note, unit, image and the least quantity that may be ordered. Every
 * field has a plain getter and setter with no validation.
 */
package com.evritor.community.data;

import java.io.Serializable;

/**
 * 商品规格
 */
public class ProductSpecificationModel implements Serializable {
    private String id;
    private String productId;
    private String specCode;
    private String specName;
    /**
     * The price is a float, so values such as 0.1 are not held exactly; rounding for display or
     * totals is left to the caller.
     */
    private float price;
    private String priceDesc; // 价格说明
    private String unit;
    private String productImage;
    /**
     * Stored as given; nothing here keeps it above zero, so a caller enforcing a minimum order
     * must check it itself.
     */
    private int lowestNum; // 起订数量

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSpecCode() {
        return specCode;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public int getLowestNum() {
        return lowestNum;
    }

    public void setLowestNum(int lowestNum) {
        this.lowestNum = lowestNum;
    }
}
