/*
 * Builds the request for the list of gate pass permissions, sending only the cached token and the
 * statistics fields. It has no parsing of its own: parseResponse is empty, so handling the reply
 * is left to whoever runs the request.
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
 * 闸机通行证权限信息
 */
public class PassAreaElement extends BaseElement {
	private final String TAG = "PassAreaElement";// tag
	private String mUrl;// api
	private String mAction;
	@Deprecated
	private String mToken;// update param

	public PassAreaElement() {
		// The action name ends with the creation time in milliseconds.
		mAction = "Action.PassArea" + System.currentTimeMillis();
	}

	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}

	@Override
	public String getUrl() {
		// The identity server hosts this endpoint, and the value is kept for the log call in
		// generateParams.
		mUrl = ConfigUtils.SERVER_IDENTITY + "/pass/getAuthsList";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		CacheUtils.addStatParams(pairs);
		// The URL and the finished pairs go to LogUtils.i, so the logged request includes the
		// statistics fields.
		LogUtils.i(TAG, mUrl, pairs);
		return pairs;
	}

	@Override
	public void parseResponse(String result) {
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
	}
}
