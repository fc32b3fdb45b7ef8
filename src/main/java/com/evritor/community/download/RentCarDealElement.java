/*
 * Posts an order id, a type value and a latitude and longitude to the rent-car lock endpoint.
 * setParams fills all four values before generateParams sends them with the cached token.
 * parseResponse only logs, while parseResponseData creates a RetBase without reading the reply,
 * and getRet exposes it until clear.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetBase;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RentCarDealElement extends BaseElement {

	private RetBase mRet;
	@Deprecated
	private String mToken;
	private String orderId;
	private String Type;
	private String lat;
	private String lon;
	private String mUrl;
	private final String TAG = "RentCarDeal";
	private String mAction;

	public RentCarDealElement() {
		mAction = "Action.RentCarDeal" + System.currentTimeMillis();
	}

	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}

	/**
	 * The arguments are stored as given with no check. Null values are sent unchanged as null
	 * parameter values.
	 */
	public void setParams(String orderId, String type,String lat,String lon) {
		this.orderId = orderId;
		this.Type = type;
		this.lat = lat;
		this.lon = lon;
	}

	public RetBase getRet() {
		return mRet;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_RENTCAR + "/welfare/lock";
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		nvps.add(new BasicNameValuePair("orderId", orderId));
		// The key is the capitalised "Type", unlike the lower-case keys around it, so renaming it
		// changes what the server receives.
		nvps.add(new BasicNameValuePair("Type", Type));
		nvps.add(new BasicNameValuePair("lat", lat));
		nvps.add(new BasicNameValuePair("lon", lon));
		CacheUtils.addStatParams(nvps);
		// The logged URL is the one set by getUrl, and is null if that has not run first.
		LogUtils.i(TAG, mUrl, nvps);
		return nvps;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
	}

	public void parseResponseData(String response){
		LogUtils.d(TAG, "response:" + response);
		// The response body is only logged. The RetBase labelled with TAG is what makes getRet
		// non-null after this call.
		mRet = new RetBase(TAG);
	}
	
	
	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		// Repeated or early calls to clear are harmless because of the null check.
		if (mRet != null) {
			mRet.clear();
			mRet = null;
		}
	}

}
