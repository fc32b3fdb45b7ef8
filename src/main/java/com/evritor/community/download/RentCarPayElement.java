/*
 * Requests payment details for a car rental order by sending the order id and price with the
 * cached token to getPayment. parseResponse only logs. parseResponseData takes the whole response
 * string as the payment id and stores it in a RetRentPay. getRet returns that object until clear
 * discards it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetRentPay;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RentCarPayElement extends BaseElement {

	private RetRentPay mRet;
	@Deprecated
	private String mToken;
	private String orderId;
	private String price;
	private String mUrl;
	private final String TAG = "RentCarPay";
	private String mAction;

	public RentCarPayElement() {
		mAction = "Action.RentCarPay" + System.currentTimeMillis();
	}

	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}

	/**
	 * The price is passed as a string and sent unchanged, with no formatting or validation.
	 */
	public void setParams(String orderId, String price) {
		this.orderId = orderId;
		this.price = price;
	}

	public RetRentPay getRet() {
		return mRet;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_RENTCAR + "/welfare/getPayment";
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		nvps.add(new BasicNameValuePair("orderId", orderId));
		nvps.add(new BasicNameValuePair("price", price));
		CacheUtils.addStatParams(nvps);
		// mUrl is set only by getUrl, so the log shows null unless getUrl was called first.
		LogUtils.i(TAG, mUrl, nvps);
		return nvps;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
	}

	public void parseResponseData(String response){
		LogUtils.d(TAG, "response:" + response);
		// No JSON is parsed: the full response string becomes the payment id. getRet stays null
		// until this method runs.
		mRet = new RetRentPay();
		mRet.setPayId(response);
		mRet.print();
	}
	
	
	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		// The null check makes clear safe to call before any response or more than once.
		if (mRet != null) {
			mRet.clear();
			mRet = null;
		}
	}

}
