/*
 * Adds no data of its own and only passes its tag to RetBase.
 */
package com.evritor.community.data;

public class RetSendMMS extends RetBase {
	private final static String TAG = "SendMMS";

	public RetSendMMS() {
		super(TAG);
	}
}
