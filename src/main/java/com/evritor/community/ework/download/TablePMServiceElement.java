/*
 * Requests the property-management phone numbers for the office and stores them in a
 * RetTablePMService. generateParams sends only the cached token and the shared stat parameters.
 * parseResponseData copies three string fields from a JSON object into mRet, which callers read
 * through getRet until clear drops it.
 */
package com.evritor.community.ework.download;

import com.evritor.community.download.BaseElement;
import com.evritor.community.ework.data.RetTablePMService;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 办公室物业服务电话
 */
public class TablePMServiceElement extends BaseElement {
	private final String TAG = "TablePMService";
	private String mAction;
	private String mUrl;
	private RetTablePMService mRet;
	@Deprecated
	private String mToken;

	public TablePMServiceElement() {
		mAction = "Action." + TAG + System.currentTimeMillis();
	}

	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}

	public RetTablePMService getRet() {
		return mRet;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_EWORK + "/ework_app/getCustomerTelPmValue";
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
		// mRet is created before parsing, so after this method getRet returns an object even when
		// the reply is not valid JSON.
		mRet = new RetTablePMService();
		try {
			JSONObject ret = new JSONObject(response);
			// optString does not fail on a missing key; it returns a fallback string, so each
			// setter still runs when the reply lacks that field.
			mRet.setIndoor(ret.optString("indoor"));
			mRet.setOutdoor(ret.optString("outdoor"));
			mRet.setServicetel(ret.optString("servicetel"));
		} catch (JSONException e) {
			// On malformed JSON the exception is only printed, and the empty result created above
			// is still printed and kept.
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
