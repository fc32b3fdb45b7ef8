/*
 * Requests the access device list from the ehome path on the EHouseApiAdapter host, sending the
 * cached token and user id followed by whatever CacheUtils.addStatParams appends. getUrl keeps the
 * URL in mUrl so generateParams can log the complete request, and that log is only accurate when
 * getUrl is called first.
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

public class InstructElement extends BaseElement {
	private final String TAG = "InstructElement";
	/**
	 * One action string per instance, made distinct by the creation time in milliseconds.
	 */
	private String mAction = "Action.InstructElement" + System.currentTimeMillis();

	private String mUrl;
	@Override
	public String getUrl() {
		mUrl = EHouseApiAdapter.getDbCenterHost() + "ehome/getAccessDeviceList";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> list = new ArrayList<>();
		list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		list.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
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
