/*
 * Sends only the cached token, plus the shared stat parameters, to the CRM server's
 * getUnreadNumForApp endpoint. There are no setters and no stored result. parseResponse and clear
 * are empty, so the reply is not read here.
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

public class MyServiceMessageElement extends BaseElement {
	private final String TAG = "MyServiceMessageElement";
	private String mUrl;
	// 获取action的方法，以"Action."+类名+系统时间戳"
	private String mAction = "Action.MyServiceMessageElement" + System.currentTimeMillis();
	

	public MyServiceMessageElement() {
		
	}
	
	
	@Override
	public String getUrl() {
		// The URL is stored in mUrl because generateParams logs it; if generateParams runs first,
		// that log shows a null URL.
		mUrl = ConfigUtils.SERVER_CRM + "/im/getUnreadNumForApp";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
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
