/*
 * Prepares the request that fetches the user's QR pass status together with activity advert data.
 * It sends the cached token and user id plus the statistics fields. The reply is not parsed here,
 * since parseResponse is empty.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 通行二维码活动广告信息
 */
public class PassCodeActivitiesElement extends BaseElement {
	private final String TAG = "PassAreaElement";// tag
	private String mUrl;// api
	private String mAction;
	
	public PassCodeActivitiesElement() {
		// The action name ends with the creation time, so elements created at different moments
		// are told apart.
		mAction = "Action.PassCodeActivitiesElement" + System.currentTimeMillis();
	}

	@Override
	public String getUrl() {
		// mUrl is stored for the log call in generateParams, so getUrl should run before it.
		mUrl = ConfigUtils.SERVER_IDENTITY + "/user/getUserQrStatusAndActivity";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// The user id is read from CacheUtils at build time, so the request reflects whichever
		// user is cached then.
		params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
		CacheUtils.addStatParams(params);
		LogUtils.i(TAG, mUrl, params);
		return params;
	}

	@Override
	public void parseResponse(String result) {	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		
	}
}
