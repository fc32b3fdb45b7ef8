/*
 * Requests complaint business types from the identity server's incident endpoint under a parent
 * id. busPid starts with a fixed default that setBusPid can replace, and generateParams sends it
 * with the cached token. getUrl logs the URL each time it is called. generateParams passes mUrl
 * and the pairs to LogUtils.i.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ComplainTypeListElement extends BaseElement {
	private final String TAG = "ComplainTypeListElement";
	private String mAction = "Action.ComplainTypeList"+System.currentTimeMillis();
	@Deprecated
	private String mToken;
	/**
	 * This default is sent as it stands unless setBusPid runs before generateParams;
	 * setBusPid(null) sends a null value.
	 */
	private String busPid = "ddecd2f2-0a92-11e5-b693-000c29a71492";
	private String mUrl;
	
	public ComplainTypeListElement(){
	}

	@Deprecated
	public void setmToken(String mToken) {
		this.mToken = mToken;
	}

	public void setBusPid(String busPid) {
		this.busPid = busPid;
	}
	
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_IDENTITY+"/incident/getBuss";
		LogUtils.d(TAG,"url:"+mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> lstNameValuePairs = new ArrayList<NameValuePair>();
		lstNameValuePairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		lstNameValuePairs.add(new BasicNameValuePair("busPid", busPid));
		CacheUtils.addStatParams(lstNameValuePairs);
		LogUtils.i(TAG, mUrl, lstNameValuePairs);
		return lstNameValuePairs;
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
