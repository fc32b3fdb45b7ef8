/*
 * Holds one product line of a payment request: id, price and quantity as strings, optional spec
 * id, code and name, and an optional message id. The shorter constructor leaves the spec fields
 * and msgId null; the longer one fills the specs. Every field except the serial version can be
 * changed later through its setter.
 */
package com.evritor.community.data;

import java.io.Serializable;

/**
 * 支付 单个的商品模型
 */
public class PayRequestProductModel implements Serializable {
    private static final long serialVersionUID = -8026644033043421883L;
    private String productId;
    private String price;
    private String num;
    private String specId;            // 规格ID
    private String specCode;          // 规格编码
    private String specName;          // 规格名称
    private String msgId;

    public PayRequestProductModel(String productId, String price, String num) {
        super();
        this.productId = productId;
        this.price = price;
        this.num = num;
    }
    /**
     * The specs are taken in the order id, code, name. All are strings, so swapped arguments would
     * be stored in the wrong fields without any error.
     */
    public PayRequestProductModel(String productId, String price, String num,String specId, String specCode, String specName) {
        super();
        this.productId = productId;
        this.price = price;
        this.num = num;
        this.specId = specId;
        this.specCode = specCode;
        this.specName = specName;
    }
    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * No constructor sets msgId, so it stays null unless this is called.
     */
    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }
}
