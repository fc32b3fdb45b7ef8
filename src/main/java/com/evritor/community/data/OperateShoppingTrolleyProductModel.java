package com.evritor.community.data;

import java.io.Serializable;

/**
 * 购物车里加减数量的商品
 */
public class OperateShoppingTrolleyProductModel implements Serializable {
}
