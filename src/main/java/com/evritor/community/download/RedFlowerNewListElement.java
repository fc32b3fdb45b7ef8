/*
 * Requests one page of the latest reward records for the current project from the identity server.
 * setParams supplies the page index and size as strings, while the token and project id come from
 * CacheUtils. Replies are not parsed here.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RedFlowerNewListElement extends BaseElement {
	private final String TAG = "NewRedFlowerListElement";
	/**
	 * The action string ends with the creation time in milliseconds.
	 */
	private String mAction = "Action.NewRedFlowerListElement" + System.currentTimeMillis();
	private String mUrl;
	private String pageIndex;
	private String pageSize;

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_IDENTITY + "/reward/getRewardLatestListForApp";
		return mUrl;
	}

	/**
	 * Both values are passed through unchanged, so they must already be in the form the server
	 * expects. If setParams is never called, both go out as null.
	 */
	public void setParams(String pageIndex, String pageSize) {
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("pageIndex", pageIndex));
		params.add(new BasicNameValuePair("pageSize", pageSize));
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
		CacheUtils.addStatParams(params);
		// mUrl is null in this log line unless getUrl was called before generateParams.
		LogUtils.i(TAG, mUrl, params);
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
