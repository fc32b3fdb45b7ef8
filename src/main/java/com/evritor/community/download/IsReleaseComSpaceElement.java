/*
 * Builds a request to the business-setting endpoint for one incident type in the current project.
 * setParams supplies the incident type, and generateParams pairs it with the project id and token
 * read from CacheUtils, plus the statistic fields. No response is parsed and no result is kept, so
 * parseResponse and clear do nothing.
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

public class IsReleaseComSpaceElement extends BaseElement {

	private final String TAG = "EpServiceElement";
	
	private String mUrl;
	private String mAction;
	private String incidentType;
	
	public IsReleaseComSpaceElement() {
		mAction = "Action.EpServiceElement" + System.currentTimeMillis();
	}
	
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_HOME + "/incident/getBusinessSetting";
		return mUrl;
	}

	
	public void setParams(String incidentType) {
		this.incidentType = incidentType;
	}
	
	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// projectId and token are read from the cache when the form is built, not when setParams
		// is called. The request therefore reflects the cache as it stands at build time.
		params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("incidentType", incidentType));
		/** 加入统计的参数  **/
		CacheUtils.addStatParams(params);

		// mUrl is whatever getUrl last stored, so calling getUrl first makes this log show the
		// endpoint.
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
