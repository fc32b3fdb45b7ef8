/*
 * Builds a request on the home server for the service products of one company, keyed by an id and
 * a company id that setParams takes together. generateParams adds the cached project id and token,
 * passes the list to CacheUtils.addStatParams, logs the full request with Utils.getRequest and
 * returns the list. The logged URL is the one most recently set by getUrl. Replies are not parsed
 * here.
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

public class CompanyDetailElement extends BaseElement {
	private final String TAG = "CompanyDetailElement";
	private String mAction = "Action.CompanyDetailElement"
			+ System.currentTimeMillis();
	private String id;
	private String companyId;
	private String mUrl;

	public CompanyDetailElement() {

	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_HOME
				+ "/serviceProduct/getServiceProductByCompanyId";
		return mUrl;
	}

	public void setParams(String id, String companyId) {
		this.id = id;
		this.companyId = companyId;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> lstNameValuePairs = new ArrayList<NameValuePair>();
		// The project id comes from the cache, not from setParams, so it follows whatever project
		// is cached when the pairs are built.
		lstNameValuePairs.add(new BasicNameValuePair("projectId",
				CacheUtils.getProjectId()));
		lstNameValuePairs.add(new BasicNameValuePair("token",
				CacheUtils.getToken()));
		lstNameValuePairs.add(new BasicNameValuePair("id", id));
		lstNameValuePairs.add(new BasicNameValuePair("companyId",
				companyId));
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
