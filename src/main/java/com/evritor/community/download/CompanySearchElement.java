/*
 * Searches enterprises through the home server's data sync endpoint with a paged query. setParams
 * sets the search text, page index, page size and project id, and the two setExtraParams overloads
 * adjust the industry flag and an optional search type. generateParams turns these into pairs with
 * the cached token, logs the full request and returns the list. parseResponseData maps the JSON
 * reply to CompanySearchBean objects with Gson.
 */
package com.evritor.community.download;

import com.evritor.community.data.CompanySearchBean;
import com.evritor.community.data.RetBase;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CompanySearchElement extends BaseElement {
	private final String TAG = "CompanySearch";
	private String mAction = "Action.CompanySearch"
			+ System.currentTimeMillis();
	@Deprecated
	private String mToken;
	private String searchVal;
	private int pageIndex;
	private int pageSize;
	private String mProjectId;
	/**
	 * Defaults to true, which goes out as "0" unless the boolean setExtraParams changes it.
	 */
	private boolean hasIndustry = true;
	private String searchType;
	private String mUrl;
	private RetBase mRet;

	public CompanySearchElement() {

	}

	@Deprecated
	public void setFixedParams(String token) {
		this.mToken = token;
	}

	public void setParams(String searchVal, int pageIndex, int pageSize,
			String projectId) {
		this.searchVal = searchVal;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.mProjectId = projectId;
	}

	/**
	 * This boolean overload sets only the industry flag; the String overload below sets only the
	 * search type.
	 */
	public void setExtraParams(boolean hasIndustry) {
		this.hasIndustry = hasIndustry;
	}

	public void setExtraParams(String searchType) {
		this.searchType = searchType;
	}

	public RetBase getRet() {
		return mRet;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_HOME + "/dataSync/getEnterpriseList";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> lstNameValuePairs = new ArrayList<NameValuePair>();
		lstNameValuePairs.add(new BasicNameValuePair("token",
				CacheUtils.getToken()));
		lstNameValuePairs.add(new BasicNameValuePair(
				"searchVal", searchVal));
		lstNameValuePairs.add(new BasicNameValuePair(
				"pageIndex", pageIndex + ""));
		lstNameValuePairs.add(new BasicNameValuePair("pageSize",
				pageSize + ""));
		lstNameValuePairs.add(new BasicNameValuePair("projectId",
				mProjectId));
		// true is sent as "0" and false as "1"; for example, setExtraParams(false) sends
		// hasIndustry=1.
		lstNameValuePairs.add(new BasicNameValuePair(
				"hasIndustry", hasIndustry ? "0" : "1"));
		// searchType starts as null, so the key is left out entirely unless setExtraParams(String)
		// supplied a non-null value.
		if (searchType != null) {
			lstNameValuePairs.add(new BasicNameValuePair(
					"searchType", searchType));
		}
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

	/**
	 * 解析企业列表，解析失败时返回 null
	 */
	public List<CompanySearchBean> parseResponseData(String jsonString) {
		List<CompanySearchBean> mBean = null;
		LogUtils.d(TAG, "response:"+jsonString);
		try {
			Gson gson = new Gson();
			// The TypeToken subclass keeps the generic element type, so each entry becomes a
			// CompanySearchBean rather than a map.
			mBean = gson.fromJson(jsonString,
					new TypeToken<List<CompanySearchBean>>() {
					}.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mBean;
	}
}
