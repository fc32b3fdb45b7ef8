/*
 * Requests news entries for a project and type from the SERVER_ADV host and turns the JSON reply
 * into a ServiceADInfo with Gson. The caller passes the reply to parseResponseData, which returns
 * the parsed object directly. parseResponse and clear do nothing, so the element keeps no result
 * state.
 */
package com.evritor.community.download;

import com.evritor.community.data.ServiceADInfo;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ServiceADElement extends BaseElement {

	private final static String TAG = "ServiceAD";
	/**
	 * The creation time in milliseconds makes the action string differ between instances created
	 * at different moments.
	 */
	private String mAction = "Action." + TAG + System.currentTimeMillis();

	private String mUrl;
	private String mProjectId;
	private String type;
	
	public void setParams(String projectId, String type){
		this.mProjectId = projectId;
		this.type = type;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_ADV + "/dataSync/getNews";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("projectId",mProjectId));
		params.add(new BasicNameValuePair("type",type));
		//接口版本
		params.add(new BasicNameValuePair("version", "2"));
		//供统计用
        CacheUtils.addStatParams(params);
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
		return params;
	}

	@Override
	public void parseResponse(String response) {
		
	}
	
	/**
	 * Returns null when Gson throws, for example on malformed JSON, so callers must check the
	 * result for null.
	 */
	public ServiceADInfo parseResponseData(String response) {
		LogUtils.d(TAG, "response:" + response);
		ServiceADInfo serviceADInfo = null;
		try {
			Gson gson = new Gson();
			serviceADInfo = gson.fromJson(response, ServiceADInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return serviceADInfo;
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		
	}

}
