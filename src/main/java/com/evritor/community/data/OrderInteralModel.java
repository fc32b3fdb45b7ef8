/*
 * Holds an order's points and price figures for settlement, plus per-company paid item lists, a
 * coupon total and the user's address bean. Most fields are plain values. getInteral rounds the
 * points, getInteralPriceStr formats the points' money value to two decimals, and getContact
 * creates a default contact on first use.
 */
package com.evritor.community.data;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

public class OrderInteralModel implements Serializable{

    private static final long serialVersionUID = 8363944315659697960L;
    private float interal;// 可获得积分
    private float interalPrice;// 可兑换积分金额
    private float actualPrice;// 实付金额
    private float totalPrice;// 当前 总价
    private List<OrderPayItemModel> liqPaidItemsList;

	@Deprecated
	private OrderContactModel address;// 默认的地址

	private String currTime;
	/**
	 * Kept as a string, unlike the float price fields.
	 */
	private String courtesyPrice;// 优惠券抵用总金额
	private ShippingAddressListBean userAddrBean;

	/**
	 * @return 可获得的积分值，取最接近的整数
	 */
	public int getInteral() {
		// Math.rint rounds to the nearest integer and sends exact halves to the even neighbour:
		// 2.5 gives 2, 3.5 gives 4 and 2.6 gives 3.
		return (int) Math.rint(interal);
	}

	public String getInteralPriceStr() {
		String interalPriceStr = "0.00";
		try {
			// The pattern always shows two decimals and at least one integer digit, so 3.456
			// formats as "3.46" and 0.5 as "0.50". Any exception leaves the "0.00" default.
			DecimalFormat df = new DecimalFormat("####0.00");
			interalPriceStr = df.format(interalPrice);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return interalPriceStr;
	}
	public float getInteralPriceValue() {
		return interalPrice;
	}

	/**
	 * 实付金额
	 *
	 * @return
	 */
	public float getActualPrice() {
		return actualPrice;
	}

	/**
	 * 当前详情列表 总价
	 *
	 * @return
	 */
	public float getTotalPrice() {
		return totalPrice;
	}
	@Deprecated
	public OrderContactModel getContact() {
		// The first call that finds the field null creates a contact with OrderContactModel(0) and
		// keeps it. Later calls return that same instance until setAddress replaces it.
		if (address == null) {
			address = new OrderContactModel(0);
		}
		return address;
	}

	public void setInteralPrice(float interalPrice) {
		this.interalPrice = interalPrice;
	}

	public void setActualPrice(float actualPrice) {
		this.actualPrice = actualPrice;
	}

	public void setTotalPrice(float totalPrice) {
		this.totalPrice = totalPrice;
	}

	public void setAddress(OrderContactModel address) {
		this.address = address;
	}

	public String getCurrTime() {
		return currTime;
	}

	public List<OrderPayItemModel> getLiqPaidItemsList() {
		return liqPaidItemsList;
	}

	public void setLiqPaidItemsList(List<OrderPayItemModel> liqPaidItemsList) {
		this.liqPaidItemsList = liqPaidItemsList;
	}

	public String getCourtesyPrice() {
		return courtesyPrice;
	}

	public void setCourtesyPrice(String courtesyPrice) {
		this.courtesyPrice = courtesyPrice;
	}

	public ShippingAddressListBean getUserAddrBean() {
		return userAddrBean;
	}
}
