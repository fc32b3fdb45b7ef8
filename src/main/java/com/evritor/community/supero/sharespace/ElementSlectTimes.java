/*
 * Describes one request for the time slots that can be picked for a space on a given date. The
 * caller stores the space and date with setParams, getUrl builds the endpoint from the configured
 * server home, and generateParams combines these with the cached user, token and project ids plus
 * the shared stat parameters.
 */
package com.evritor.community.supero.sharespace;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ElementSlectTimes extends BaseElement {
	private final String TAG = ElementSlectTimes.class.getSimpleName();
	private String mUrl;
	private String mAction;
	private String spaceId;
	private String bookDate;

	public ElementSlectTimes() {
		// The millisecond timestamp suffix gives instances created at different moments different
		// action names.
		this.mAction = "Action.ElementSlectTimes" + System.currentTimeMillis();
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_HOME + "/shareSpaceApp/getSpaceTimeSelectList";
		return mUrl;
	}

	/**
	 * 设置请求参数
	 */
	public void setParams(String spaceId, String bookDate) {
		this.spaceId = spaceId;
		this.bookDate = bookDate;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<>();
		params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("spaceId", spaceId));
		params.add(new BasicNameValuePair("bookDate", bookDate));
		params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
		CacheUtils.addStatParams(params);
		// Only getUrl sets mUrl, so this log shows the URL only if getUrl ran first on this
		// instance.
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
