/*
 * Requests the app property list from the ConfigUtils server home address with only the cached
 * token, plus anything CacheUtils.addStatParams appends to the pair list. getUrl stores the URL it
 * builds so the debug log in generateParams can print the full request.
 */
package com.evritor.community.individuation.ehouse.element;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ElementTotalPrice extends BaseElement {
	private final String TAG = "ElementTotalPrice";
	/**
	 * Fixed at construction: the class name plus the creation time in milliseconds.
	 */
	private String mAction = "Action.ElementTotalPrice" + System.currentTimeMillis();

	private String mUrl;
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_HOME + "propertyBill/getAppPropertyList";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> list = new ArrayList<>();
		list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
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
