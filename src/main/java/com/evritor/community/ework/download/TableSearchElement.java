/*
 * Fetches the filter options for office search, the office areas and the settled-range choices,
 * and stores them in a RetTableSearch. The request carries only the cached token and the shared
 * stat parameters. The reply is a JSON object with two array fields; each array is decoded by Gson
 * into TableSearchInfo lists and set on mRet, which stays available through getRet until clear.
 */
package com.evritor.community.ework.download;

import com.evritor.community.download.BaseElement;
import com.evritor.community.ework.data.RetTableSearch;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 办公室租户筛选
 */
public class TableSearchElement extends BaseElement {
	private final String TAG = "TableSearch";
	private String mAction;
	private String mUrl;
	private RetTableSearch mRet;
	@Deprecated
	private String mToken;

	public TableSearchElement() {
		mAction = "Action." + TAG + System.currentTimeMillis();
	}

	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}

	public RetTableSearch getRet() {
		return mRet;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_EWORK + "/ework_app/getSearchOfficeEvaluation";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		CacheUtils.addStatParams(params);
		return params;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
	}
	
    public void parseResponseData(String response) {
    	LogUtils.d(TAG, "response:" + response);
		mRet = new RetTableSearch();
		Gson gson = new Gson();
		try {
			JSONObject ret = new JSONObject(response);
			// optString turns the array value into its JSON text, so Gson can parse that text as a
			// list.
			String areas = ret.optString("officeAreas");
			List<RetTableSearch.TableSearchInfo> areaList = gson.fromJson(areas, new TypeToken<List<RetTableSearch.TableSearchInfo>>(){}.getType());
		    mRet.setAreaList(areaList);
			String tenancy = ret.optString("officeSettledRange");
			// Both lists use the same TableSearchInfo type, so area and settled-range entries
			// share one shape.
			List<RetTableSearch.TableSearchInfo> tenancyList = gson.fromJson(tenancy, new TypeToken<List<RetTableSearch.TableSearchInfo>>(){}.getType());
			mRet.setTenancyList(tenancyList);
		} catch (JSONException e) {
			// If the outer object fails to parse, neither list is set; mRet is still printed and
			// kept with whatever was set before the failure.
			e.printStackTrace();
		}
        mRet.print();
    }

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		if (mRet != null) {
			mRet.clear();
			mRet = null;
		}
	}
}
