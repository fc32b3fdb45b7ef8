/*
 * Builds a password change request for the personal server from a user id set by setFixedParams
 * and the old and new passwords set by setParams. getUrl must run before generateParams, because
 * the URL that generateParams logs is assigned only in getUrl. parseResponseData logs the raw
 * reply and sets the result that getRet returns, which stays null until then.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetBase;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ChangePasswordElement extends BaseElement {
	private final String TAG = "ChangePassword";
	/**
	 * The action has no timestamp suffix, so every instance of this class shares the same action
	 * string.
	 */
	private String mAction = "Action.ChangePassword";
	@Deprecated
	private String mToken;
	private String mUserId;
	private String mUserPwd;
	private String mNewUserPwd;
	private String mUrl;
	private RetBase mRet;

	public ChangePasswordElement(){
		
	}

	/**
	 * The token argument goes only into the deprecated field; the request itself reads its token
	 * from CacheUtils.getToken().
	 */
	public void setFixedParams(String userId,String token){
		this.mToken = token;
		this.mUserId = userId;
	}

	public void setParams(String userPwd,String newUserPwd){
		this.mUserPwd = userPwd;
		this.mNewUserPwd = newUserPwd;
	}

	public RetBase getRet(){
		return mRet;
	}
	
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_PERSONAL+"/user/changePassword";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> lstNameValuePairs = new ArrayList<NameValuePair>();
		lstNameValuePairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		lstNameValuePairs.add(new BasicNameValuePair("id", mUserId));

		lstNameValuePairs.add(new BasicNameValuePair("userPwd", mUserPwd));
		lstNameValuePairs.add(new BasicNameValuePair("newUserPwd", mNewUserPwd));
		CacheUtils.addStatParams(lstNameValuePairs);
		// Only the URL is logged; the parameters hold the passwords
		LogUtils.d(TAG, "request:"+mUrl);
		return lstNameValuePairs;
	}

	@Override
	public void parseResponse(String response) {

	}

	@Override
	public String getAction() {
		return mAction;
	}

	/**
	 * The JSON text is only logged; mRet is built from the fixed name "RetChangePassword" whatever
	 * the reply holds.
	 */
	public void parseResponseData(String jsonString){
		LogUtils.d(TAG, "response:"+jsonString);
		mRet = new RetBase("RetChangePassword");
	}

	@Override
	public void clear() {
		
	}
}
