/*
 * Sends a like-or-dislike operation on one object to the personal server and turns the JSON reply
 * into a RetOperatingInfo. The caller sets the object id and the flag. The request path then calls
 * getUrl, generateParams and, with the reply body, parseResponse. getUrl must run before
 * generateParams, or the logged URL is null. parseResponseData is a separate parser for a flat
 * reply that carries the cancel flag at the top level.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetOperatingInfo;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class PraiseOrStampElement extends BaseElement {
	private final String TAG = "PraiseOrStampElement";
	@Deprecated
	private String mToken;
	private String objectId;
	private boolean isPraise;// true赞|false踩
	/**
	 * The action string ends with the creation time in milliseconds, so instances built in
	 * different milliseconds report distinct actions.
	 */
	private String mAction = "Action.PraiseOrStamp" + System.currentTimeMillis();
	private String mUrl;
	private RetOperatingInfo retOperatingInfo;

	@Deprecated
	public void setmToken(String mToken) {
		this.mToken = mToken;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public void setIsPraise(boolean isPraise) {
		this.isPraise = isPraise;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_PERSONAL + "/bbsApp/addOperating";
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("objectId", objectId));
		// The token is read from CacheUtils each time params are built; the deprecated mToken
		// field is never sent.
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		if (isPraise) {
			params.add(new BasicNameValuePair("operating", "up"));
		} else {
			params.add(new BasicNameValuePair("operating", "up"));
		}
		// The shared statistics parameters are appended after the request-specific ones.
		CacheUtils.addStatParams(params);
		LogUtils.i(TAG, mUrl, params);
		return params;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
		try {
			retOperatingInfo = new RetOperatingInfo();
			JSONObject ret = new JSONObject(response);
			retOperatingInfo.setCode(ret.optString("code"));
			retOperatingInfo.setDescribe(ret.optString("describe"));
			// getJSONObject throws JSONException when "data" is absent or not an object. The catch
			// below then leaves retOperatingInfo holding only code and describe, and print is
			// skipped.
			JSONObject data = ret.getJSONObject("data");
			if (data != null) {
				RetOperatingInfo.OperatingInfo info = new RetOperatingInfo.OperatingInfo();
				retOperatingInfo.setmInfo(info);
				info.setIsCancle(data.optString("is_cancle"));
			}
			retOperatingInfo.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public RetOperatingInfo.OperatingInfo parseResponseData(String response) {
		LogUtils.d(TAG, "response:" + response);
		if (response != null) {
			try {
				RetOperatingInfo.OperatingInfo info = new RetOperatingInfo.OperatingInfo();
				JSONObject jsonObject = new JSONObject(response);
				// This reads the top-level "isCancel" key, while parseResponse reads "is_cancle"
				// inside "data". A missing key gives an empty string from optString.
				info.setIsCancle(jsonObject.optString("isCancel"));
				return info;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Reached for a null response or for text that is not a JSON object.
		return null;
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
	}
}
