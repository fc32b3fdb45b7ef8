/*
 * Builds a city switch request for the identity server from one city name set with setCName plus
 * the cached token. The action string is formed in the constructor with a millisecond timestamp.
 * generateParams hands mUrl and the pairs to LogUtils.i, and mUrl is null there until getUrl has
 * run.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CitySwitchElement extends BaseElement {
	private final String TAG = "CitySwitchElement";
	private String mAction;
	private String mUrl;
	private String cName;

	public CitySwitchElement() {
		this.mAction = "Action.CitySwitchElement" + System.currentTimeMillis();
	}

	public void setCName(String cName) {
		this.cName = cName;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_IDENTITY + "/home/citySwitch";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> lstNameValuePairs = new ArrayList<NameValuePair>();
		lstNameValuePairs.add(new BasicNameValuePair("token",
				CacheUtils.getToken()));
		// The value set through setCName is sent under the key "cityName".
		lstNameValuePairs.add(new BasicNameValuePair("cityName",
				cName));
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
