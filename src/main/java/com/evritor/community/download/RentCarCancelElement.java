/*
 * Cancels a car rental order by sending its id with the cached token to the orderCancel endpoint.
 * parseResponse only logs the reply. parseResponseData creates a RetBase without reading the body,
 * and getRet returns that object until clear drops it.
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

public class RentCarCancelElement extends BaseElement {

	private RetBase mRet;
	@Deprecated
	private String mToken;
	private String orderId;
	private String mUrl;
	private final String TAG = "RentCarCancel";
	private String mAction;

	public RentCarCancelElement() {
		mAction = "Action.RentCarCancel" + System.currentTimeMillis();
	}

	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}

	public void setParams(String orderId) {
		this.orderId = orderId;
	}

	public RetBase getRet() {
		return mRet;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_RENTCAR + "/welfare/orderCancel";
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		nvps.add(new BasicNameValuePair("orderId", orderId));
		CacheUtils.addStatParams(nvps);
		// The URL logged here comes from getUrl, so it is null if generateParams runs first.
		LogUtils.i(TAG, mUrl, nvps);
		return nvps;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
	}

	public void parseResponseData(String response){
		LogUtils.d(TAG, "response:" + response);
		// Nothing is read from the response. The object labelled with TAG is created only so that
		// getRet turns non-null once this has been called.
		mRet = new RetBase(TAG);
	}
	
	
	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		// The guard lets clear run safely before parseResponseData or more than once.
		if (mRet != null) {
			mRet.clear();
			mRet = null;
		}
	}

}
