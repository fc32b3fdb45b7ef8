/*
 * Sends the cached token together with a system and code pair to the house server's
 * chooseModuleUrl endpoint. setFixedParams must supply both values before generateParams runs.
 * parseResponse and clear are empty, so this element reads nothing from the reply and keeps no
 * result.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MyHouseElement extends BaseElement {
	private final String TAG = "MyHouseElement";
	private String mUrl;
	// 获取action的方法，以"Action."+类名+系统时间戳"
	private String mAction = "Action.MyHouseElement" + System.currentTimeMillis();
	
	private String mSystem;
	private String mCode;

	public MyHouseElement() {

	}
	
	/**
	 * These are the system and code values for this request; a null is sent as given.
	 */
	public void setFixedParams(String system, String code) {
		mSystem = system;
		mCode = code;
	}
	
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_HOUSE + "/dataSync/chooseModuleUrl";
		// generateParams logs the request built from mUrl, so it shows a null URL if it runs
		// before this method.
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("system", mSystem));
		params.add(new BasicNameValuePair("code", mCode));
		CacheUtils.addStatParams(params);
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
		return params;
	}

	@Override
	public void parseResponse(String response) {
	}
	
	
	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
	}

}
