/*
 * Builds the request that sends the cached token and a park city id to the rent-car server's
 * findPark path, and turns a JSON array reply into a RetRentStore list. Callers set the city with
 * setParams before the request is built. parseResponse only logs, so the reply is decoded only
 * when parseResponseData is called, and clear drops that result.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetRentStore;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RentStoreElement extends BaseElement {
	private String mUrl;
	@Deprecated
	private String mToken;
	private RetRentStore mRet;
	private final String TAG = "RentStore";
	private String mAction;
	private String parkCityId;

	public RentStoreElement() {
		// The action name is a fixed prefix plus the millisecond clock at construction, so two
		// elements built in the same millisecond share one action.
		mAction = "Action.RentStore" + System.currentTimeMillis();
	}

	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}

	public void setParams(String cityId) {
		this.parkCityId = cityId;
	}

	public RetRentStore getRet() {
		return mRet;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_RENTCAR + "/welfare/findPark"; 
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The token is read from CacheUtils, not from mToken, so setFixedParams does not change
		// what is sent.
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("parkCityId", parkCityId));
		CacheUtils.addStatParams(params);
		LogUtils.i(TAG, mUrl, params);
		return params;
	}

	@Override
	public void parseResponse(String res) {
		LogUtils.d(TAG, "response:" + res);
	}
	
	public void parseResponseData(String res) {
		LogUtils.d(TAG, "response:" + res);
		mRet = new RetRentStore();
		Gson gson = new Gson();
		java.lang.reflect.Type type = new TypeToken<List<RetRentStore.CarStoreInfo>>() {
		}.getType();

		// res must be a top-level JSON array of store entries; Gson returns null for an empty
		// string, and that null becomes the stored list.
		List<RetRentStore.CarStoreInfo> list = gson.fromJson(res, type);
		mRet.setList(list);
		mRet.print();
	}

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
