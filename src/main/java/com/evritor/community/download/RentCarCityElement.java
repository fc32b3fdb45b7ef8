/*
 * Fetches the list of cities that offer car rental. generateParams sends only the cached token and
 * the usual stat parameters. parseResponseData reads the "list" member of the JSON reply into
 * RentCityInfo entries held by a RetRentCity. getRet exposes that object until clear releases it,
 * and parseResponse itself only logs.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetRentCity;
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

public class RentCarCityElement extends BaseElement {

	private RetRentCity mRet;
	@Deprecated
	private String mToken;
	private String mUrl;
	private final String TAG = "RentCarCity";
	private String mAction;

	public RentCarCityElement() {
		mAction = "Action.RentCarCity" + System.currentTimeMillis();
	}

	@Deprecated 
	public void setFixedParams(String token) {
		mToken = token;
	}

	public RetRentCity getRet() {
		return mRet;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_RENTCAR + "/welfare/city";
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		CacheUtils.addStatParams(nvps);
		LogUtils.i(TAG, mUrl, nvps);
		return nvps;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
	}

	public void parseResponseData(String response){
		LogUtils.d(TAG, "response:" + response);
		// The result is created before parsing, so malformed JSON leaves an empty RetRentCity in
		// place rather than null.
		mRet = new RetRentCity();
		Gson gson = new Gson();
		try {
			JSONObject json = new JSONObject(response);
			// optString returns the array as raw JSON text, which Gson then parses a second time.
			String listObj = json.optString("list");
			// The anonymous TypeToken subclass keeps the generic element type, so Gson builds
			// RentCityInfo objects instead of plain maps.
			List<RetRentCity.RentCityInfo> list = gson.fromJson(listObj, new TypeToken<List<RetRentCity.RentCityInfo>>() {}.getType());
			mRet.setList(list);
			mRet.print();
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
	
	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		// Nulling after clear makes getRet return null until the next parseResponseData.
		if (mRet != null) {
			mRet.clear();
			mRet = null;
		}
	}

}
