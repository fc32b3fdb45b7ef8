/*
 * Groups one vendor's data in the cart: company fields, invoice and delivery settings, and the
 * vendor's product rows as ShoppingCartProductModel items. deliveryPrj, deliveryPrjName,
 * isDelivery and vendorNoDeliveryRegion have getters but no setters in this class. The mail-order
 * checks read isDelivery, while the excluded-region check reads the first product row, not this
 * object's own list.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import java.util.List;

public class ShoppingTrolleyModel {

	/*
	 * 以下几个作用于商家信息
	 */
	/**
	 * （公司id）
	 */
	private String companyId;
	/**
	 * （公司名称）
	 */
	private String companyName;
	/**
	 * 是否支持发票 0:否 1:是
	 */
	private String isInvoice;
	/**
	 * （使用积分）
	 */
	private int interal;
	/**
	 * （公司logo）
	 */
	private String companyLogoPath;
	/**
	 * 商家营业时间
	 */
	@Deprecated
	private List<String> businessHours;
	/**
	 * 店铺支持的送货类型
	 */
	private List<DeliveryModel> deliveryList;

	/**
	 * 是否当前上下架： 0：是 1：否
	 */
	private int isSell;
	
	/**
	 * 商家配送方式
	 */
	private String deliveryPrj;
	
	/**
	 * 商家配送方式名称
	 */
	private String deliveryPrjName;

	/**
	 * 该厂商下的商品
	 */
	private List<ShoppingCartProductModel> shoppingCartProductAppBean;

	/**
	 * 是否支持送货上门(0--不支持，1--支持)
	 */
	private String isDelivery;


	private List<MailOrderAddressBean> vendorNoDeliveryRegion; //不包送小区列表

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getIsInvoice() {
		return isInvoice;
	}

	public void setIsInvoice(String isInvoice) {
		this.isInvoice = isInvoice;
	}

	/**
	 * Calls equals on the field, so isInvoice must be set before this is used; "1" gives true and
	 * "0" gives false.
	 */
	public boolean isInvoice(){
		return isInvoice.equals("1") ? true : false;
	}
	
	public int getInteral() {
		return interal;
	}

	public void setInteral(int interal) {
		this.interal = interal;
	}

	public String getCompanyLogoPath() {
		return companyLogoPath;
	}

	public void setCompanyLogoPath(String companyLogoPath) {
		this.companyLogoPath = companyLogoPath;
	}

	@Deprecated
	public List<String> getBusinessHours() {
		return businessHours;
	}

	@Deprecated
	public void setBusinessHours(List<String> businessHours) {
		this.businessHours = businessHours;
	}

	public List<DeliveryModel> getDeliveryList() {
		return deliveryList;
	}

	public void setDeliveryList(List<DeliveryModel> deliveryList) {
		this.deliveryList = deliveryList;
	}


	public void setIsSell(int isSell) {
		this.isSell = isSell;
	}

	/**
	 * Same inverted coding as the product row: 0 means on sale, and the default 0 reads as true.
	 */
	public boolean isSell() {
		return 0 == isSell;
	}

	public int getIsSell() {
		return isSell;
	}

	public List<ShoppingCartProductModel> getShoppingCartProductAppBean() {
		return shoppingCartProductAppBean;
	}

	public void setShoppingCartProductAppBean(
			List<ShoppingCartProductModel> shoppingCartProductAppBean) {
		this.shoppingCartProductAppBean = shoppingCartProductAppBean;
	}

	public String getDeliveryPrj() {
		return deliveryPrj;
	}

	public String getDeliveryPrjName() {
		return deliveryPrjName;
	}

	/**
	 * 是否支持送货上门
	 * @return true 支持，false 不支持(只支持自提)
	 */
	public boolean isMailOrder() {
		// True only for exactly "1"; null or empty means self pickup only.
		return TextUtils.isEmpty(isDelivery) ? false: isDelivery.equals("1") ? true: false;
	}
	
	/**
	 * Returns the raw value, which may be null; unlike the product row's getter, no "0" default is
	 * applied here.
	 */
	public String getIsDelivery() {
		return isDelivery;
	}

	public List<MailOrderAddressBean> getVendorNoDeliveryRegion() {
		return vendorNoDeliveryRegion;
	}

	public boolean isEmptyMailAddress(){
		// Checks only the first product row's region list and ignores this object's own
		// vendorNoDeliveryRegion. If the first row has no list, the result is true even when a
		// later row has regions.
		if(shoppingCartProductAppBean == null || shoppingCartProductAppBean.isEmpty() ||  shoppingCartProductAppBean.get(0) == null || shoppingCartProductAppBean.get(0).getVendorNoDeliveryRegion() == null || shoppingCartProductAppBean.get(0).getVendorNoDeliveryRegion().isEmpty()){
			return true;
		}
		return false;
	}
}
