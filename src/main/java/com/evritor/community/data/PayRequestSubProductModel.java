/*
 * Holds a product id, price and quantity for a payment request, fixed at construction with no
 * accessors.
 */
package com.evritor.community.data;

/**
 * 支付 单个的商品模型
 */
@Deprecated
public class PayRequestSubProductModel {
    private String productId;
    private String price;
    private String num;

    public PayRequestSubProductModel(String productId, String price, String num) {
        super();
        this.productId = productId;
        this.price = price;
        this.num = num;
    }
}
