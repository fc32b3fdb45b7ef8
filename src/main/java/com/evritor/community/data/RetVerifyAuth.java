/*
 * Adds no fields to RetBase; it only supplies its own tag.
 */
package com.evritor.community.data;

public class RetVerifyAuth extends RetBase {
	private final static String TAG = "VerifyAuth";
	
	public RetVerifyAuth(){
		super(TAG);
	}
}
