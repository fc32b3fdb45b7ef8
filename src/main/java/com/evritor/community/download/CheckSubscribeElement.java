/*
 * Builds the subscribe status check for the home server's order engine. The caller supplies only
 * the subscribe id through setParams. The user id and token are read from CacheUtils each time
 * generateParams runs, so they follow whichever user is cached at that moment. The full request is
 * logged through Utils.getRequest with mUrl, which is set only when getUrl runs.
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

public class CheckSubscribeElement extends BaseElement {
	private final String TAG = "CheckSubscribeElement";
	private String mAction = "Action.CheckSubscribeElement"
			+ System.currentTimeMillis();
	private String subscribeId;
	private String mUrl;

	public CheckSubscribeElement() {

	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_HOME + "/orderEngine/checkSubScribeStatus";
		return mUrl;
	}

	public void setParams(String subscribeId) {
		this.subscribeId = subscribeId;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> lstNameValuePairs = new ArrayList<NameValuePair>();
		// The user id is not stored on the element; it is fetched from the cache here on every
		// call.
		lstNameValuePairs.add(new BasicNameValuePair("userId",
				CacheUtils.getUserId()));
		lstNameValuePairs.add(new BasicNameValuePair("token",
				CacheUtils.getToken()));
		lstNameValuePairs.add(new BasicNameValuePair("subscribeId",
				subscribeId));
		CacheUtils.addStatParams(lstNameValuePairs);
		LogUtils.d(TAG,
				"request:" + Utils.getRequest(mUrl, lstNameValuePairs));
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
