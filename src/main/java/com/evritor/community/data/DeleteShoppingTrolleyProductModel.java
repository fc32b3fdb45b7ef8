/*
 * Serializable wrapper for one trolley row id, set once in the constructor and exposed by no
 * method.
 */
package com.evritor.community.data;

import java.io.Serializable;

/**
 * 从购物车删除的商品
 */
public class DeleteShoppingTrolleyProductModel implements Serializable {
    /** 购物车行标识id */
    private String id;

    public DeleteShoppingTrolleyProductModel(String id) {
        this.id = id;
    }
}
