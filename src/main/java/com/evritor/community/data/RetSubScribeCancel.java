/*
 * Carries the status text returned for a cancelled appointment next to the RetBase fields, and
 * logs it after the base part in print.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

/**
 * 预约取消的返回数据
 *
 */
public class RetSubScribeCancel extends RetBase {

	private static final String TAG = "SubScribeCancel";

	private String mStatus;
	
	public RetSubScribeCancel() {
		super(TAG);
	}
	
	public void setStatus(String status) {
		mStatus = status;
	}
	
	public String getStatus() {
		return mStatus;
	}
	
	@Override
	public void print() {
		super.print();

		LogUtils.d(TAG, "data:" + mStatus);
	}
}
