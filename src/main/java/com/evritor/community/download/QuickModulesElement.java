/*
 * Requests the quick-module list for the current user and project from the home server. The
 * project id and token come from CacheUtils, and the reply is left for code outside this class.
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

public class QuickModulesElement extends BaseElement {
	private final String TAG = "CommitElement";
	private String mAction = "Action.CommitElement" + System.currentTimeMillis();
	private String mUrl;

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_HOME + "/dataSync/getQuickModulesWithUser";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// "system" is always sent as the fixed value "1".
		params.add(new BasicNameValuePair("system", "1"));
		CacheUtils.addStatParams(params);
		// Utils.getRequest combines mUrl with the params for logging, and mUrl is null unless
		// getUrl ran earlier on this instance.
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
