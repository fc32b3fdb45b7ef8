package com.evritor.commissary.model;

import java.io.Serializable;

/**
 * 优惠活动的领取结果（申请、取消申请、详情的返回数据）
 */
public class CouponDetail implements Serializable {
}
