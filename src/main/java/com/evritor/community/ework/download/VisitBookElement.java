/*
 * Submits a visitor booking. setParams stores the visitor count, date, time, name and phone, and
 * generateParams posts them with the cached token and shared stat parameters to the add-visitor
 * address. parseResponseData does not read the reply body: it logs it and creates a RetBase tagged
 * with TAG. As a result, getRet shows that a reply arrived, not what it said.
 */
package com.evritor.community.ework.download;

import com.evritor.community.data.RetBase;
import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 访客预定
 */
public class VisitBookElement extends BaseElement {
	private final String TAG = "VisitBook";
	private String mAction;
	private String mUrl;
	private RetBase mRet;
	private String userName;
	private String phone;
	private String visitorNum;
	private String visitorDate;
	private String visitorTime;
	@Deprecated
	private String mToken;

	public VisitBookElement() {
		mAction = "Action." + TAG + System.currentTimeMillis();
	}

	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}
	
	/**
	 * The argument order (count, date, time, name, phone) differs from the field order. Since
	 * every argument is a String, swapped arguments compile and are sent under the wrong keys.
	 */
	public void setParams(String visitorNum , String visitorDate , String visitorTime , String userName , String phone) {
		this.userName = userName ;
		this.phone = phone;
		this.visitorNum = visitorNum;
		this.visitorDate = visitorDate;
		this.visitorTime = visitorTime;
	}

	public RetBase getRet() {
		return mRet;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_EWORK + "/ework_app/addVisitor";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// These key names are what the server receives, so renaming a field here changes the
		// request itself.
		params.add(new BasicNameValuePair("userName", userName ));
		params.add(new BasicNameValuePair("phone", phone));
		params.add(new BasicNameValuePair("visitorNum", visitorNum));
		params.add(new BasicNameValuePair("visitorDate", visitorDate));
		params.add(new BasicNameValuePair("visitorTime", visitorTime));
		CacheUtils.addStatParams(params);
		return params;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
	}
	
    public void parseResponseData(String response) {
    	LogUtils.d(TAG, "response:" + response);
		// A new RetBase replaces any earlier result; nothing from the response text is stored in
		// it.
		mRet = new RetBase(TAG);
    }

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		// The null check lets clear run before any reply or repeatedly without failing.
		if (mRet != null) {
			mRet.clear();
			mRet = null;
		}
	}
}
