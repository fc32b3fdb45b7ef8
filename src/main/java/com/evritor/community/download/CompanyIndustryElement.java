/*
 * Fetches the industry list from the home server's data sync endpoint. The request carries only
 * the cached token before the list goes to CacheUtils.addStatParams. parseResponseData turns the
 * JSON reply into a list of CompanyIndustryBean with Gson, and that list is returned to the caller
 * rather than stored on the element.
 */
package com.evritor.community.download;

import com.evritor.community.data.CompanyIndustryBean;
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

public class CompanyIndustryElement extends BaseElement {
	private final String TAG = "CompanyIndustry";
	private String mAction = "Action.CompanyIndustry"+System.currentTimeMillis();
	@Deprecated
	private String mToken;
	private String mUrl;
	private RetBase mRet;

	public CompanyIndustryElement(){
		
	}

	@Deprecated
	public void setFixedParams(String token){
		this.mToken = token;
	}

	public RetBase getRet(){
		return mRet;
	}
	
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_HOME+"/dataSync/getIndustryList";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> lstNameValuePairs = new ArrayList<NameValuePair>();
		lstNameValuePairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		CacheUtils.addStatParams(lstNameValuePairs);
		LogUtils.d(TAG, "request:"+Utils.getRequest(mUrl, lstNameValuePairs));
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
	 * 解析行业列表，解析失败时返回 null
	 */
	public List<CompanyIndustryBean> parseResponseData(String jsonString) {
		List<CompanyIndustryBean> mBean = null;
		LogUtils.d(TAG, "response:"+jsonString);
		try {
			Gson gson = new Gson();
			// The anonymous TypeToken subclass keeps the generic element type, so Gson builds
			// CompanyIndustryBean objects instead of untyped maps. A null input string yields null
			// without an exception.
			mBean = gson.fromJson(jsonString, new TypeToken<List<CompanyIndustryBean>>(){}.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mBean;
	}
}
