/*
 * Describes one request that refreshes a QR code on the personal server: BaseElement gets the URL,
 * form parameters and action name from it and hands it the response. The caller sets qrNum through
 * setParams before the parameters are built. The token sent is read from CacheUtils when
 * generateParams runs, not taken from setFixedParams. parseResponse only logs the body.
 */
package com.evritor.community.passphrase;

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
 * 刷新通用二维码
 * 
 */
public class PassCodeRefreshElement extends BaseElement {

	private final String TAG = "PassCodeRefresh";

	@Deprecated
	private String mToken;

	private String qrNum;

	private RetBase mRetBase;

	private String mAction = "Action.PassCodeRefresh";

	private String mUrl;

	public void setFixedParams(String token) {
		this.mToken = token;
	}

	public void setParams(String qrNum) {
		this.qrNum = qrNum;
	}

	public RetBase getRet() {
		return mRetBase;
	}

	@Override
	public String getUrl() {
		// The address is rebuilt from the configured base on each call.
		mUrl = ConfigUtils.SERVER_PERSONAL + "/pass/refreshConventionalUserQr";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		// Token and qrNum are read when the parameters are built, so later setParams calls take
		// effect on the next request.
		nameValuePairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		nameValuePairs.add(new BasicNameValuePair("qrNum", qrNum));
		// Adds the shared statistics parameters to the same list after the request's own ones.
		CacheUtils.addStatParams(nameValuePairs);
		return nameValuePairs;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		// The null check lets clear be called more than once.
		if (mRetBase != null) {
			mRetBase.clear();
			mRetBase = null;
		}
	}

}
