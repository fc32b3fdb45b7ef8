/*
 * Requests the property units for one building from the identity server and keeps the result as a
 * RetProperty that getRet exposes. parseResponse fills it from a wrapped reply with code, describe
 * and a data array. parseListResponse instead reads a bare JSON array through Gson. Both replace
 * the held result, and clear releases it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetProperty;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PropertyElement extends BaseElement {
	private final String TAG = "Property";
	@Deprecated
	private String mToken;
	private String mAction = "Action.Property" + System.currentTimeMillis();
	private String mUrl;
	private RetProperty mRetProperty;
	private String buildId;

	@Deprecated
	public void setFixedParams(String token) {
		this.mToken = token;
	}

	public void setBuildId(String buildId) {
		this.buildId = buildId;
	}

	public RetProperty getRet() {
		return mRetProperty;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_IDENTITY + "/pass/getPropertyInfo";
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("buildId", buildId));
		CacheUtils.addStatParams(params);
		// The log is written after the statistics parameters are appended, so it shows the
		// complete parameter list.
		LogUtils.d(TAG, "params:" + params.toString());
		return params;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
		try {
			mRetProperty = new RetProperty();
			JSONObject ret = new JSONObject(response);
			mRetProperty.setCode(ret.optString("code"));
			mRetProperty.setDescribe(ret.optString("describe"));
			// optJSONArray returns null when "data" is missing or not an array, which leaves the
			// list unset rather than empty.
			JSONArray data = ret.optJSONArray("data");
			if (data != null) {
				List<RetProperty.PropertyInfo> list = new ArrayList<RetProperty.PropertyInfo>();
				// The list is attached before it is filled, so items added before an exception
				// stay in the result.
				mRetProperty.setList(list);
				for (int i = 0; i < data.length(); i++) {
					// getJSONObject throws for an element that is not an object. That ends the
					// loop through the catch and skips print.
					JSONObject jsonPropertyInfo = data.getJSONObject(i);
					if (jsonPropertyInfo != null) {
						RetProperty.PropertyInfo info = new RetProperty.PropertyInfo();
						info.setId(jsonPropertyInfo.optString("id"));
						info.setUnitName(jsonPropertyInfo.optString("unitName"));
						list.add(info);
					}
				}
			}
			mRetProperty.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Gson maps each array element's fields onto PropertyInfo by name. Malformed input surfaces as
	 * Gson's own unchecked exception rather than as JSONException.
	 */
	public RetProperty parseListResponse(String response) throws JSONException {
		mRetProperty = new RetProperty();
		Gson gson = new Gson();
		List<RetProperty.PropertyInfo> information = gson.fromJson(response, new TypeToken<List<RetProperty.PropertyInfo>>() {
        }.getType());
		mRetProperty.setList(information);
		return mRetProperty;
	}
	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		// The null check means calling clear twice, or before any parse, does nothing.
		if (mRetProperty != null) {
			mRetProperty.clear();
			mRetProperty = null;
		}
	}
}
