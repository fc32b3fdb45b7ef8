package com.evritor.community.data;

import java.io.Serializable;

/**
 * 订单的一项支付明细
 */
public class OrderPayItemDetailModel implements Serializable {
}
