/*
 * Marks one saved address, chosen by setId, as the one in use by posting its id and the cached
 * token to setUseAddress on the SERVER_PERSONAL host. Parsing and clearing are empty, so the reply
 * is handled elsewhere.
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

public class ShippingDefaultAddressElement extends BaseElement {

	/**
	 * The class name plus the creation time in milliseconds gives each instance its own action
	 * string.
	 */
	private String mAction = "Action.ShippingDefaultAddressElement" + System.currentTimeMillis();

	private String mUrl;

	private String id;

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/setUseAddress";
		return mUrl;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// If setId was never called, the id sent here is null.
		params.add(new BasicNameValuePair("id", id));
		//供统计用
        CacheUtils.addStatParams(params);
		LogUtils.d("ShippingDefaultAddressElement", "request:" + Utils.getRequest(mUrl, params));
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
