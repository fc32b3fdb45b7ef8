/*
 * Describes a request for the app payment list at the ConfigUtils server home address. getUrl
 * builds and remembers the URL, then generateParams puts the cached token, unit code and payment
 * status into form pairs and hands the list to CacheUtils.addStatParams before logging it.
 */
package com.evritor.community.individuation.ehouse.element;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ElementPaymentBill extends BaseElement {
	private final String TAG = "ElementPaymentBill";
	/**
	 * Suffixing the construction time keeps action strings apart between instances created in
	 * different milliseconds.
	 */
	private String mAction = "Action.ElementPaymentBill" + System.currentTimeMillis();

	private String UnitCode;
	private String paymentStatus;
	private String mUrl;

	public ElementPaymentBill(){

	}

	private void setParams(String UnitCode, String paymentStatus) {
		this.UnitCode = UnitCode;
		this.paymentStatus = paymentStatus;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_HOME + "propertyBill/getAppPaymentList";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> list = new ArrayList<>();
		list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		list.add(new BasicNameValuePair("UnitCode", UnitCode));
		list.add(new BasicNameValuePair("paymentStatus", paymentStatus));
		CacheUtils.addStatParams(list);
		// Reads mUrl as last set by getUrl, so the logged line shows null as the URL if getUrl has
		// not run yet.
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, list));
		return list;
	}

	@Override
	public void parseResponse(String rspString) {

	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {

	}
}
