/*
 * Submits a new car rental order to the rent-car server, sending the car id as goodsId with an
 * optional driver insurance value. parseResponse only logs the reply. parseResponseData keeps the
 * whole response string as the order id in a RetRentBook, which getRet returns until clear
 * discards it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetRentBook;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RentBookElement extends BaseElement {

	private RetRentBook mRet;
	@Deprecated
	private String mToken;
	private String mCarId;
	private String driverInsurance;
	private String mUrl;
	private final String TAG = "RentBook";
	private String mAction;

	public RentBookElement() {
		mAction = "Action.RentBook" + System.currentTimeMillis();
	}

	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}

	public void setParams(String carId, String driverInsurance) {
		mCarId = carId;
		this.driverInsurance = driverInsurance;
	}

	public RetRentBook getRet() {
		return mRet;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_RENTCAR + "/welfare/submitNewOrder";
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		nvps.add(new BasicNameValuePair("goodsId", mCarId));
		// The insurance is left out when it is null or empty, so the server receives no
		// driverInsurance key at all.
		if (driverInsurance != null && !driverInsurance.equals("")) {
			nvps.add(new BasicNameValuePair("driverInsurance", driverInsurance));
		}
		CacheUtils.addStatParams(nvps);
		// mUrl is assigned in getUrl, so this log shows null if getUrl has not run first.
		LogUtils.i(TAG, mUrl, nvps);
		return nvps;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
	}

	/**
	 * The response is not parsed: the whole string becomes the order id. Because parseResponse
	 * never sets mRet, getRet stays null until this method is called.
	 */
	public void parseResponseData(String response){
		LogUtils.d(TAG, "response:" + response);
		mRet = new RetRentBook();
		mRet.setOrderId(response);
		mRet.print();
	}
	
	
	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		// The reference is released after RetRentBook clears itself, and repeated calls are
		// harmless.
		if (mRet != null) {
			mRet.clear();
			mRet = null;
		}
	}

}
