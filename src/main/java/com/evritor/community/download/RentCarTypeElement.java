/*
 * Fetches the cars that can be rented for a given city, park and interval from the rent-car
 * server. setParams stores the three filters, and generateParams sends them with the cached token.
 * parseResponseData expects the reply to be a bare JSON array, not an object wrapping a "list"
 * member, and maps it into CarTypeInfo entries in a RetRentCarType. getRet returns that result
 * until clear.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetRentCarType;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RentCarTypeElement extends BaseElement {

	private RetRentCarType mRet;
	@Deprecated
	private String mToken;
	private String cityId;
	private String parkId;
	private String interval;
	private String mUrl;
	private final String TAG = "RentCarType";
	private String mAction;

	public RentCarTypeElement() {
		mAction = "Action.RentCarType" + System.currentTimeMillis();
	}

	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}

	/**
	 * All three filters are stored unchecked and sent exactly as given.
	 */
	public void setParams(String cityId, String parkId, String interval) {
		this.cityId = cityId;
		this.parkId = parkId;
		this.interval = interval;
	}

	public RetRentCarType getRet() {
		return mRet;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_RENTCAR + "/welfare/canRentCarList";
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		nvps.add(new BasicNameValuePair("cityId", cityId));
		nvps.add(new BasicNameValuePair("parkId", parkId));
		nvps.add(new BasicNameValuePair("interval", interval));
		CacheUtils.addStatParams(nvps);
		// The URL comes from getUrl, so it is null in this log if that call has not happened.
		LogUtils.i(TAG, mUrl, nvps);
		return nvps;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
	}

	public void parseResponseData(String response){
		LogUtils.d(TAG, "response:" + response);
		// The result is assigned before Gson runs. If parsing throws, mRet is already an empty
		// RetRentCarType.
		mRet = new RetRentCarType();
		
		Gson gson = new Gson();
		
		// Gson reports malformed JSON with an unchecked JsonSyntaxException, which this method
		// does not catch. The TypeToken subclass keeps the element type so that each array entry
		// becomes a CarTypeInfo.
		List<RetRentCarType.CarTypeInfo> list = gson.fromJson(response, new TypeToken<List<RetRentCarType.CarTypeInfo>>() {}.getType());
		mRet.setList(list);
		mRet.print();
	}
	
	
	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		// Releasing the reference after clearing makes getRet return null until the next
		// parseResponseData.
		if (mRet != null) {
			mRet.clear();
			mRet = null;
		}
	}

}
