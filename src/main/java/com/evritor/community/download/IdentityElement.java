/*
 * Fetches identity entries from the identity server using the cached token, parsing each entry
 * into a val and code pair held in a RetIdentity. parseResponse reads an object with code,
 * describe and a data array. parseListResponse reads a bare array through Gson. Both replace
 * mRetIdentity, which getRet returns until clear drops it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetIdentity;
import com.evritor.community.data.RetIdentity.IdentityInfo;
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

public class IdentityElement extends BaseElement {
	private final String TAG = "Identity";

	@Deprecated
	private String mToken;

	private String mUrl;
	private String mAction;
	private RetIdentity mRetIdentity;

	public IdentityElement() {
		// This action string carries no timestamp, so every instance returns the same value from
		// getAction.
		mAction = "Action.Identity";
	}

	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}

	public RetIdentity getRet() {
		return mRetIdentity;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_IDENTITY + "/pass/getIDInfo";
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		CacheUtils.addStatParams(params);
		LogUtils.i(TAG, mUrl, params);
		return params;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
		try {
			// The result is replaced before parsing, so invalid JSON leaves an empty RetIdentity
			// behind.
			mRetIdentity = new RetIdentity();
			JSONObject obj = new JSONObject(response);
			mRetIdentity.setCode(obj.optString("code"));
			mRetIdentity.setDescribe(obj.optString("describe"));
			JSONArray array = obj.optJSONArray("data");
			if (array != null) {
				List<IdentityInfo> list = new ArrayList<RetIdentity.IdentityInfo>();
				mRetIdentity.setList(list);
				for (int i = 0; i < array.length(); i++) {
					// getJSONObject throws when an entry is not an object. The catch then ends
					// parsing, leaving in the list the entries read so far.
					JSONObject object = array.getJSONObject(i);
					if (object != null) {
						IdentityInfo info = new IdentityInfo();
						info.setVal(object.optString("val"));
						info.setCode(object.optString("code"));

						list.add(info);
					}
				}
			}
			mRetIdentity.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Gson maps a JSON array of objects onto IdentityInfo by field name. Code and describe stay
	 * unset on this result. Gson's own syntax errors are unchecked and reach the caller.
	 */
	public RetIdentity parseListResponse(String response) throws JSONException {
		mRetIdentity = new RetIdentity();

		Gson gson = new Gson();
		List<IdentityInfo> list = gson.fromJson(response,
				new TypeToken<List<IdentityInfo>>() {
				}.getType());
		mRetIdentity.setList(list);
		return mRetIdentity;
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		// Clears the result's contents and then drops the reference, so getRet returns null
		// afterwards.
		if (mRetIdentity != null) {
			mRetIdentity.clear();
			mRetIdentity = null;
		}
	}

}
