/*
 * Models one row of a shopping-cart or order-confirmation list, with dataType choosing its role:
 * head, product, company, company footer, points or payment info. Product rows use the product and
 * price fields, and company rows use the company, delivery and invoice fields. Rows can be linked
 * as a tree through children and the parent node. Several numbers are stored as strings and parsed
 * only when read, so the getters apply the defaults and parsing rules. The expected-time, invoice
 * and message fields carry what the user picks for order submission.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCartProductModel implements Serializable {


	/**
	 * Fixed value, so serialized rows stay readable while the field layout stays compatible.
	 */
	private static final long serialVersionUID = 1421721997958165794L;
	/**
	 * 类型， -1 标识表头，0 产品，1 公司，2 公司尾部，3 积分，4标识订单页的支付等信息
	 */
	public static final int TYPE_ORDER_HEAD = -1;
	public static final int TYPE_DATA_PRODUCT = 0;
	public static final int TYPE_DATA_COMPANY = 1;
	public static final int TYPE_ORDER_COMPANY_FOOT = 2;
	public static final int TYPE_ORDER_USE_INTEGRAL = 3;
	public static final int TYPE_DATA_PAY_ITEM = 4;
	/*
	 * 以下几个作用于商品信息
	 */

	/**
	 * id（购物车行标识id）
	 */
	private String id;
	/**
	 * 商品id
	 */
	private String productId;

	/**
	 * 商品名称
	 */
	private String productName;

	/**
	 * 原价
	 */
	private String originalPrice;
	
	/*
	 * 底价
	 */
	private String lowestPrice;

	/**
	 * 售价
	 */
	private String price;

	/**
	 * 总价
	 */
	private String productPrice;

	/**
	 * 产品数量
	 */
	private int productNum;

	/**
	 * 商品规格
	 */
	private String specId;
	private String specCode;
	private String specName;
	// 商品logo
	private String productLogoPath;

	// 子列表数据
	private List<ShoppingCartProductModel> children;
	// 该节点的父节点
	private ShoppingCartProductModel paraentNode;

	/**
	 * 括展字段
	 */
	private String productNameExt;
	
	/**
	 * 配送优惠描述
	 */
	private String priceDesc;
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
	 * （公司logo）
	 */
	private String companyLogo;
	/**
	 * 是否当前上下架： 0：是 1：否
	 */
	private int isSell;

	// 配送自己的日期和时间
	private ArrayList<String> sendDays;
	/**
	 * A nested list of strings; the shown code does not tie its index to sendDays.
	 */
	private ArrayList<ArrayList<String>> sendHours;

	@Deprecated
	private List<String> businessHours;
	@Deprecated
	private List<String> sendTimes;

	private int nextDay;

	/*
	 * 发票
	 */
	/**
	 * 是否是发票 0否 1是
	 */
	private String isInvoice;

	
	// 订单确认页
	private ProductCouponPersonalBaseModel mCouponModel;
	
	/**
	 * The getter comes before the field it returns, which is declared further down; Java allows
	 * this.
	 */
	public OrderPayItemDetailModel getOrderPayItemDetailModel() {
		return orderPayItemDetailModel;
	}
	/*
	 * 下面是订单填写页需要的参数
	 */
	/**
	 * 配送方式
	 * */
	private String deliveryPrjName;
	private String deliveryPrj;
	private String businessType;							//商家经营分类
	
	public void setOrderPayItemDetailModel(
			OrderPayItemDetailModel orderPayItemDetailModel) {
		this.orderPayItemDetailModel = orderPayItemDetailModel;
	}
	private OrderPayItemDetailModel orderPayItemDetailModel;

	/**
	 * 活动ID
	 */
	private String actId;

	/**
	 * 活动类型
	 */
	private String actType;

	/*
	 * 以下为订单提交时使用的字段
	 */
	/**
	 * 期望服务时间
	 */
	private String expectedServiceTime;

	/**
	 * 期望送货某一天
	 */
	private String expectedSendDay;

	/**
	 * 发票抬头
	 */
	private String invoiceId;

	/**
	 * 发票具体内容说明
	 */
	private String invoiceDesc;

	/**
	 * 期望送货的具体时间
	 */
	private String expectedSendHour;
	/**
	 * 买家留言
	 */
	private String message;
	
	/**
	 * 是否是第一次出现该厂商
	 */
	private boolean isFirst;
	/**
	 * 数据类型
	 */
	private int dataType;
	//产品上下架状态
	private int productStatus; 			//1 上架 0 下架
	private String lowestNum;			//起购数量
	
	private String isDelivery; 			//是否支持送货上门(0--不支持，1--支持)
	private List<DeliveryModel> deliveryList;	//店铺支持的送货类型 
	@Deprecated
	private boolean isBusinessTime;	    //是否在商家营业时间范围内


	private List<MailOrderAddressBean> vendorNoDeliveryRegion; //不包送小区列表

	
	/**
	 * The row type is required at construction, for example new
	 * ShoppingCartProductModel(TYPE_DATA_COMPANY); there is no no-argument constructor.
	 */
	public ShoppingCartProductModel(int t)
	{
		dataType = t;
	}
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	/**
	 * Parses the stored string on each call, so originalPrice must already hold a number: "12.50"
	 * gives 12.5f, null throws NullPointerException and "abc" throws NumberFormatException.
	 */
	public float getOriginalPrice() {
		return Float.parseFloat(originalPrice);
	}

	public void setOriginalPrice(String originalPrice) {
		this.originalPrice = originalPrice;
	}

	/**
	 * Same parsing rule as getOriginalPrice, applied to lowestPrice.
	 */
	public float getLowestPrice() {
		return Float.parseFloat(lowestPrice);
	}

	public void setLowestPrice(String lowestPrice) {
		this.lowestPrice = lowestPrice;
	}
	/**
	 * Same parsing rule, applied to price.
	 */
	public float getPrice() {
		return Float.parseFloat(price);
	}

	public void setPrice(String price) {
		this.price = price;
	}

	/**
	 * Same parsing rule, applied to the total productPrice.
	 */
	public float getProductPrice() {
		return Float.parseFloat(productPrice);
	}

	public void setProductPrice(String productPrice) {
		this.productPrice = productPrice;
	}

	public int getProductNum() {
		// A negative count reads as 1, so -3 gives 1; zero is not a negative number and is
		// returned as 0.
		return productNum < 0 ? 1: productNum;
	}

	public void setProductNum(int productNum) {
		this.productNum = productNum;
	}

	public String getSpecId() {
		return specId;
	}

	public void setSpecId(String specId) {
		this.specId = specId;
	}

	public String getSpecCode() {
		return specCode;
	}

	public void setSpecCode(String specCode) {
		this.specCode = specCode;
	}

	public String getSpecName() {
		return specName;
	}

	public void setSpecName(String specName) {
		this.specName = specName;
	}

	public String getProductLogoPath() {
		return productLogoPath;
	}

	public void setProductLogoPath(String productLogoPath) {
		this.productLogoPath = productLogoPath;
	}

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public int getNextDay() {
		return nextDay;
	}

	public void setNextDay(int nextDay) {
		this.nextDay = nextDay;
	}

	/**
	 * Compares only dataType, so head, footer, points and pay-item rows are neither products nor
	 * companies.
	 */
	public boolean isProduct() {
		return getDataType() == TYPE_DATA_PRODUCT;
	}

	public boolean isCompany() {
		return getDataType() == TYPE_DATA_COMPANY;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getCompanyLogo() {
		return companyLogo;
	}

	public void setCompanyLogo(String companyLogo) {
		this.companyLogo = companyLogo;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}


	/**
	 * Both selection flags start false; isSelectAll is declared further below.
	 */
	private boolean isSelect = false;

	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	/**
	 * 是否全选
	 * 
	 * @return
	 */
	public boolean isSelectAll() {
		return isSelectAll;
	}

	public void setSelectAll(boolean isSelectAll) {
		this.isSelectAll = isSelectAll;
	}

	private boolean isSelectAll = false;

	// 获得该节点的父节点
	public ShoppingCartProductModel getParaentNode() {
		return paraentNode;
	}

	// 设置该节点的父节点
	public void setParaentNode(ShoppingCartProductModel paraentNode) {
		this.paraentNode = paraentNode;
	}

	public List<ShoppingCartProductModel> getChildren() {
		return children;
	}

	public void setChildren(List<ShoppingCartProductModel> children) {
		this.children = children;
	}

	public void setIsSell(int isSell) {
		this.isSell = isSell;
	}

	/**
	 * Note the inverted coding: 0 means on sale, so a new row with the default 0 reads as true.
	 * This differs from isOnSell, which uses productStatus.
	 */
	public boolean isSell() {
		return 0 == isSell;
	}

	public int getIsSell() {
		return isSell;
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


	@Deprecated
	public List<String> getSendTimes() {
		return sendTimes;
	}

	@Deprecated
	public void setSendTimes(List<String> sendTimes) {
		this.sendTimes = sendTimes;
	}

	public ArrayList<String> getSendDays() {
		return sendDays;
	}

	public void setSendDays(ArrayList<String> sendDays) {
		this.sendDays = sendDays;
	}

	public ArrayList<ArrayList<String>> getSendHours() {
		return sendHours;
	}

	public void setSendHours(ArrayList<ArrayList<String>> sendHours) {
		this.sendHours = sendHours;
	}

	public String getIsInvoice() {
		return isInvoice;
	}

	/**
	 * Stores the boolean as "1" or "0", the form the string getter returns.
	 */
	public void setIsInvoice(boolean isInvoice) {
		if (isInvoice) {
			this.isInvoice = "1";
		} else {
			this.isInvoice = "0";
		}
	}

	/**
	 * Reads the field directly, so it expects setIsInvoice to have run first; "1" gives true and
	 * "0" gives false.
	 */
	public boolean isInvoice() {
		return isInvoice.equals("1") ? true : false;
	}


	public int getProductStatus() {
		return productStatus;
	}

	public void setProductStatus(int productStatus) {
		this.productStatus = productStatus;
	}
	
	/**
	 * True only when productStatus is 1; the default 0 reads as off the shelf.
	 */
	public boolean isOnSell() {
		return 1 == productStatus;
	}

	public String getInvoiceId() {
		// Null or empty both come back as "", so callers never get null here.
		return TextUtils.isEmpty(invoiceId) ? "" : invoiceId;
	}

	public void setInvoiceId(String invoiceId) {
		this.invoiceId = invoiceId;
	}

	public String getInvoiceDesc() {
		return invoiceDesc;
	}

	public void setInvoiceDesc(String invoiceDesc) {
		this.invoiceDesc = invoiceDesc;
	}

	public String getExpectedServiceTime() {
		return expectedServiceTime;
	}

	public void setExpectedServiceTime(String expectedServiceTime) {
		this.expectedServiceTime = expectedServiceTime;
	}

	public String getExpectedSendDay() {
		return expectedSendDay;
	}

	public void setExpectedSendDay(String expectedSendDay) {
		this.expectedSendDay = expectedSendDay;
	}

	public String getExpectedSendHour() {
		return expectedSendHour;
	}

	public void setExpectedSendHour(String expectedSendHour) {
		this.expectedSendHour = expectedSendHour;
	}


	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Lowercase "is" in the setter name; the getter is isFirst.
	 */
	public void setisFirst(boolean isFirst) {
		this.isFirst = isFirst;
	}

	public boolean isFirst() {
		return isFirst;
	}
	public String getProductNameExt() {
		return productNameExt;
	}

	public void setProductNameExt(String productNameExt) {
		this.productNameExt = productNameExt;
	}

	public String getDeliveryPrjName() {
		return deliveryPrjName;
	}

	public void setDeliveryPrjName(String deliveryPrjName) {
		this.deliveryPrjName = deliveryPrjName;
	}

	public String getDeliveryPrj() {
		return deliveryPrj;
	}

	public void setDeliveryPrj(String deliveryPrj) {
		this.deliveryPrj = deliveryPrj;
	}

	public ProductCouponPersonalBaseModel getCouponModel() {
		return mCouponModel;
	}

	public void setCouponModel(ProductCouponPersonalBaseModel couponModel) {
		mCouponModel = couponModel;
	}
	/**
	 * Falls back to 1 and never returns less than 1. For example, null or "" gives 1, "abc" prints
	 * the stack trace and gives 1, "0" or "-2" gives 1, and "5" gives 5.
	 */
	public int getLowestNum() {
		int n = 1;
		if(!TextUtils.isEmpty(lowestNum)){
			try {
				n = Integer.parseInt(lowestNum);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return n < 1 ? 1: n;
	}

	public void setLowestNum(String lowestNum) {
		this.lowestNum = lowestNum;
	}

	public String getActId() {
		// Null or empty comes back as "", the same rule as getInvoiceId.
		return TextUtils.isEmpty(actId) ? "" : actId;
	}
	
	public void setActId(String actId) {
		this.actId = actId;
	}

	public String getActType() {
		// Null or empty comes back as "".
		return TextUtils.isEmpty(actType) ? "": actType;
	}

	public void setActType(String actType) {
		this.actType = actType;
	}
	
	/**
	 * 是否支持送货上门
	 * @return true 支持，false 不支持(只支持自提)
	 */
	public boolean isMailOrder() {
		// True only for exactly "1"; null, empty, "0" or any other value means only self pickup.
		return TextUtils.isEmpty(isDelivery) ? false: isDelivery.equals("1") ? true: false;
	}
	
	public String getIsDelivery() {
		// A missing value reads as "0", the not-supported code, matching what isMailOrder reports.
		return TextUtils.isEmpty(isDelivery) ? "0": isDelivery;
	}
	public void setIsDelivery(String isDelivery) {
		this.isDelivery = isDelivery;
	}
	
	public boolean isEmptyMailAddress(){
		// True when no excluded-community list was set or the list is empty.
		if(vendorNoDeliveryRegion == null || vendorNoDeliveryRegion.isEmpty()){
			return true;
		}
		return false;
	}
	public List<MailOrderAddressBean> getVendorNoDeliveryRegion() {
		return vendorNoDeliveryRegion;
	}
	public void setVendorNoDeliveryRegion(
			List<MailOrderAddressBean> vendorNoDeliveryRegion) {
		this.vendorNoDeliveryRegion = vendorNoDeliveryRegion;
	}
	/**
	 * 配送优惠描述
	 * @return
	 */
	public String getPriceDesc() {
		return priceDesc;
	}
	public void setPriceDesc(String priceDesc) {
		this.priceDesc = priceDesc;
	}
	public String getBusinessType() {
		return businessType;
	}
	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

}
