/*
 * Carries one cart line's id and its new quantity. Both are set once in the constructor, and no
 * method here changes or reads them afterwards.
 */
package com.evritor.community.data;

import java.io.Serializable;

/**
 * 购物车里加减数量的商品
 */
public class OperateShoppingTrolleyProductModel implements Serializable {
    /** 购物车行标识id */
    private String id;
    /** 改后的数量 */
    private int productNum;

    public OperateShoppingTrolleyProductModel(String id, int productNum) {
        this.id = id;
        this.productNum = productNum;
    }
}
