/*
 * Holds a payment id and a subscribe id as strings set by the caller, and print logs them after
 * the RetBase part. clear does nothing, so both values remain.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

public class RetFlatReserve extends RetBase {
	private static final String TAG = "FlatReserve";
	
	private String mPayId;
	private String mSubscribeId;
	
	public RetFlatReserve() {
		super(TAG);
	}
	
	public void setPayId(String value) {
		mPayId = value;
	}
	
	public String getPayId() {
		return mPayId;
	}
	
	public void setSubscribeId(String value) {
		mSubscribeId = value;
	}
	
	public String getSubscribeId() {
		return mSubscribeId;
	}
	
	@Override
	public void print() {
		super.print();
		
		LogUtils.d(TAG, "payId=" + mPayId);
		LogUtils.d(TAG, "subscribeId=" + mSubscribeId);
	}
	
	@Override
	public void clear() {
		
	}
}
