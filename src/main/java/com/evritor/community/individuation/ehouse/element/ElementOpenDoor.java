/*
 * Builds the door-open request for the shared download framework: getUrl appends the
 * ehome/doDoorOpen path to the host from EHouseApiAdapter, and generateParams posts the cached
 * token, the user id and the facility id stored by the one-argument setParams. Callers set the
 * facility id before the request is built, or its value is sent as null. getUrl should run before
 * generateParams because the logged request reads mUrl, which only getUrl assigns.
 */
package com.evritor.community.individuation.ehouse.element;

import com.evritor.community.download.BaseElement;
import com.evritor.community.individuation.ehouse.http.EHouseApiAdapter;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ElementOpenDoor extends BaseElement {
	private final String TAG = "ElementOpenDoor";
	/**
	 * The creation time in milliseconds is appended once, so instances made in different
	 * milliseconds return different action strings from getAction.
	 */
	private String mAction = "Action.ElementOpenDoor" + System.currentTimeMillis();

	private String devicePort;
	private String deviceSn;
	private String facilitiesCode;
	private String facilitiesId;
	private String mUrl;

	public void setParams(String devicePort, String deviceSn, String facilitiesCode) {
		this.devicePort = devicePort;
		this.deviceSn = deviceSn;
		this.facilitiesCode = facilitiesCode;
	}

	public void setParams(String facilitiesId) {
		this.facilitiesId = facilitiesId;
	}

	@Override
	public String getUrl() {
		mUrl = EHouseApiAdapter.getDbCenterHost() + "ehome/doDoorOpen";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> list = new ArrayList<>();
		list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		list.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
		list.add(new BasicNameValuePair("facilitiesId", facilitiesId));
		CacheUtils.addStatParams(list);
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, list));
		return list;
	}

	@Override
	public void parseResponse(String rspString) {

	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {

	}
}
