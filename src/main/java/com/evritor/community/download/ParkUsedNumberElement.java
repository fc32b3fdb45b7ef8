/*
 * Fetches the car plates a user has entered before and returns them as a list of strings. Only the
 * cached token and the statistics fields are sent. parseResponseData returns the list directly
 * instead of storing it, so a caller must keep its return value.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetParking;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 查询历史车牌号
 */
public class ParkUsedNumberElement extends BaseElement {
	// tag
	private final String TAG = "ParkUsedNumber";
	// api
	private String mUrl;
	private String mAction;
	// update param
	@Deprecated
	private String mToken;

	private RetParking mRet;

	public ParkUsedNumberElement() {
		mAction = "Action.ParkUsedNumber" + System.currentTimeMillis();
	}

	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}

	public RetParking getRet() {
		return mRet;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_PARKING + "/parking/getOveruseCarPlateList";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// addStatParams appends the shared statistics fields after the token, so every request
		// carries them.
		CacheUtils.addStatParams(pairs);
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, pairs));
		return pairs;
	}

	@Override
	public void parseResponse(String result) {
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
	}

	public List<String> parseResponseData(String result) {
		// parse ret
		LogUtils.d(TAG, "response:" + result);
		List<String> list = new ArrayList<String>();
		try {
			// The whole array is parsed before anything is added, so a malformed reply yields an
			// empty list, never a partial one.
			JSONArray object = new JSONArray(result);
			if(object!=null){
				for (int i = 0; i < object.length(); i++) {
					// optString converts each element to text, so an entry such as 123 becomes the
					// string "123".
					list.add(object.optString(i));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The list is created before the try block, so the method returns a non-null list even
		// when parsing fails.
		return list;

	}

}
