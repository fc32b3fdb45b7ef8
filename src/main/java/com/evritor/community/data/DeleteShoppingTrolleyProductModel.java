package com.evritor.community.data;

import java.io.Serializable;

/**
 * 从购物车删除的商品
 */
public class DeleteShoppingTrolleyProductModel implements Serializable {
}
