/*
 * Returns the outcome of creating an invitation as three flat strings, an id, a pay id and a
 * price, with no nested record; print logs the base part and then all three, with null values
 * showing as null.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

public class RetNewInvitation extends RetBase {

	private static final String TAG = "NewInvitation";
	private String id;// 邀访者id
	private String mPayId;// 邀访者payId
	private String mPrice;// 价格
	
	public RetNewInvitation() {
		super(TAG);
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public String getId() {
		return id;
	}
	
	public void setPayId(String payId) {
		mPayId = payId;
	}
	
	public String getPayId() {
		return mPayId;
	}
	
	public void setPrice(String price) {
		mPrice = price;
	}
	
	public String getPrice() {
		return mPrice;
	}
	
	public void print() {
		super.print();
		LogUtils.d(TAG,"data:id="+id);
		LogUtils.d(TAG,"    :payId="+mPayId);
		LogUtils.d(TAG,"    :price="+mPrice);
	}
}
