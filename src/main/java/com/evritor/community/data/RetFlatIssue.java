/*
 * Holds a single data string set by the caller, and print logs it after the RetBase part. clear is
 * overridden to do nothing, so the string stays until it is replaced.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

public class RetFlatIssue extends RetBase {
	private static final String TAG = "FlatIssue";
	
	private String mData;
	
	public RetFlatIssue() {
		super(TAG);
	}

	public void setData(String str) {
		mData = str;
	}
	
	public String getData() {
		return mData;
	}
	
	@Override
	public void print() {
		super.print();
		
		LogUtils.d(TAG, "data=" + mData);
	}
	
	@Override
	public void clear() {
		
	}
}
