/*
 * Adds no fields of its own to RetBase, so print only logs the base part and clear has nothing to
 * release.
 */
package com.evritor.community.data;

/**
 * 预约售后的返回数据
 */
public class RetSubscribeAftermarket extends RetBase {

	private static final String TAG = "SubscribeAftermarket";
	
	public RetSubscribeAftermarket() {
		super(TAG);
	}
	
	@Override
	public void print() {
		super.print();
	}
	
	@Override
	public void clear() {
		return;
	}
}
