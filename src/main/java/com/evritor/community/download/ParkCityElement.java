/*
 * Posts the cached token and a project id to the parking endpoint and hands back the reply text
 * unparsed. setParams sets the project id, and getUrl fills mUrl for the request log. The caller
 * reads the reply through parseResponseData, because parseResponse does nothing.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetParking;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 获取城市
 */
public class ParkCityElement extends BaseElement {
	private final String TAG = "ParkCity";
	@Deprecated
	private String mToken;
	private String mProjectId;
	private String mUrl;
	
	private String mAction = "Action.ParkCity" + System.currentTimeMillis();
	
	// 关于返回结果的封装
	private RetParking mRet;

	public ParkCityElement() {
		;
	}

	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}

	public void setParams(String projectId) {
		mProjectId = projectId;
	}

	// 关于返回结果的相关函数
	public RetParking getRet() {
		return mRet;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_PARKING + "/parking/getPrefixPlateNoByProjectId";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("projectId", mProjectId));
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
	
	/**
	 * Only logs the reply and returns it unchanged; it sets no state on this element.
	 */
	public String parseResponseData(String response) {
		LogUtils.d(TAG, "response:" + response);
		return response;
	}

}
