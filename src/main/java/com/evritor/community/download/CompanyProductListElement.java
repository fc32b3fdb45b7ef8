/*
 * Builds a paged request for one vendor's product list on the food server. Callers fill in the
 * project id, company id, classification, page number and page size through setters.
 * generateParams sends all of these with the cached token. Here the project id comes from the
 * setter, not from CacheUtils. Nothing is logged, and parseResponse and clear are empty.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CompanyProductListElement extends BaseElement {
	private final String TAG = "CompanyProductListElement";
	private String mAction = "Action.CompanyProductListElement" + System.currentTimeMillis();
    @Deprecated
	private String mToken;
	private String projectId;
	private String companyId;
	private String classify;
	/**
	 * The page fields default to 0 and are sent as "0" if they are never set.
	 */
	private int pageNo;
	private int pageSize;
	private String mUrl;

	public CompanyProductListElement() {

	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_FOOD+"/product/getVendorProductList";
		return mUrl;
	}




	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> lstNameValuePairs = new ArrayList<NameValuePair>();
		lstNameValuePairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		lstNameValuePairs.add(new BasicNameValuePair("projectId", projectId));
		lstNameValuePairs.add(new BasicNameValuePair("companyId", companyId));
		// The ints become decimal text through concatenation; for example, page 3 with size 20
		// sends "3" and "20".
		lstNameValuePairs.add(new BasicNameValuePair("pageNo", pageNo+""));
		lstNameValuePairs.add(new BasicNameValuePair("pageSize", pageSize+""));
		// If classify is never set, it is sent as a pair with a null value.
		lstNameValuePairs.add(new BasicNameValuePair("classify", classify));
		CacheUtils.addStatParams(lstNameValuePairs);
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

	@Deprecated
	public String getmToken() {
		return mToken;
	}

	/**
	 * The stored token is only handed back by getmToken; the request reads CacheUtils.getToken()
	 * instead.
	 */
	@Deprecated
	public void setmToken(String mToken) {
		this.mToken = mToken;
	}

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public void setClassify(String classify) {
		this.classify = classify;
	}

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}




}
