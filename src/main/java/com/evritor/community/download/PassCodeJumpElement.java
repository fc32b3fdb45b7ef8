/*
 * Builds the request that fetches the list of jump pages for one position in the current project.
 * The project id comes from CacheUtils and the position from setParams. Both are read when
 * generateParams runs. No reply parsing is done here.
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

public class PassCodeJumpElement extends BaseElement {
	private final String TAG = "PassCodeJumpElement";// tag
	private String mUrl;// api
	private String mAction;
	private String positionId;
	
	public PassCodeJumpElement() {
		// Appending the creation time in milliseconds gives separately created elements distinct
		// action names.
		mAction = "Action.PassCodeJumpElement" + System.currentTimeMillis();
	}

	@Override
	public String getUrl() {
		// The URL is kept in mUrl because the request log in generateParams reads that field.
		mUrl = ConfigUtils.SERVER_HOME + "/BaseData/getJumpPageListByIdForApp";
		return mUrl;
	}

	public void setParams(String positionId) {
		this.positionId = positionId;
	}
	
	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// The project is read from the cache at request time, so changing projects between
		// setParams and sending changes what is asked for.
		params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
		// positionId stays null until setParams runs, and a null value is then added to the pairs.
		params.add(new BasicNameValuePair("positionId", positionId));
        CacheUtils.addStatParams(params);
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
		return params;
	}

	@Override
	public void parseResponse(String result) {	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		
	}
}
