/*
 * Builds a paged request for one news type from the SERVER_HOME host. The project id and token are
 * read from CacheUtils when the request is built, and the page values and type come from
 * setParams. parseResponse and clear are empty, so this element keeps no reply data.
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

public class ServiceListNewElement extends BaseElement {

	private final static String TAG = "ServiceListNewElement";
	/**
	 * The creation time in milliseconds separates the action strings of instances made at
	 * different moments.
	 */
	private String mAction = "Action." + TAG + System.currentTimeMillis();

	private String mUrl;
	private String newsType;
	private String pageIndex;
	private String pageSize;

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_HOME + "/bbsApp/getNewsListByType";
		return mUrl;
	}
	
	/**
	 * The values are sent exactly as given, and any value left unset stays null.
	 */
	public void setParams(String pageIndex, String pageSize, String newsType) {
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.newsType = newsType;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("pageIndex", pageIndex));
		params.add(new BasicNameValuePair("pageSize", pageSize));
		params.add(new BasicNameValuePair("newsType", newsType));
		//供统计用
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
