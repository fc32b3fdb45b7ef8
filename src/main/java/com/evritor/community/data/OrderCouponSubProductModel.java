/*
 * Converts one shopping cart entry into an order line item by copying its product, spec, activity
 * and delivery fields, with price and quantity turned into strings.
 */
package com.evritor.community.data;

import android.text.TextUtils;

public class OrderCouponSubProductModel {
    private String productId;
    private String productName;
    private String price;
    private String num;
    private String shoppingCartId;
    private String specId;
    private String specCode;
    private String specName;
    private String actId;
    private String actType;
    private String isDelivery;//为空 平台配送 0 供应商配送
    private String msgId;

    public OrderCouponSubProductModel(ShoppingCartProductModel model, String msgID) {
        super();
        productId = model.getProductId();
        productName = model.getProductName();
        // Numbers become strings by concatenation: a price of 12.5 becomes "12.5" and a quantity
        // of 3 becomes "3".
        price = model.getPrice() + "";
        num = model.getProductNum() + "";
        // The cart entry's own id is stored as shoppingCartId.
        shoppingCartId = model.getId();
        specId = model.getSpecId();
        specCode = model.getSpecCode();
        specName = model.getSpecName();
        actId = model.getActId();
        actType = model.getActType();
        isDelivery = model.getIsDelivery();
        // A null or empty msgID leaves msgId null rather than "".
        if (!TextUtils.isEmpty(msgID)) {
            msgId = msgID;
        }
    }

    public String getProductName() {
        return productName;
    }
}
