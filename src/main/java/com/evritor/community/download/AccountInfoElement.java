/*
 * Deprecated request element for the personal-center account-info endpoint. setFixedParams
 * supplies the user id and token, getUrl builds the URL, and generateParams sends both with the
 * shared stat parameters. parseResponse turns the JSON reply into a RetAccountInfo, read through
 * getRet.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetAccountInfo;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class AccountInfoElement extends BaseElement {

	private final String TAG = "AccountInfo";
	private RetAccountInfo mRetAccountInfo;
	private String mId;
	private String mToken;
	private String mUrl;
	/**
	 * Fixed action name, so every instance shares it, unlike the elements that append a timestamp.
	 */
	private String mAction = "Action.AccountInfo";

	public AccountInfoElement() {

	}

	public void setFixedParams(String id, String token) {
		mId = id;
		mToken = token;
	}

	public RetAccountInfo getRet() {
		return mRetAccountInfo;
	}

	@Override
	public String getUrl() {
		// Also stores mUrl, which generateParams logs, so getUrl is expected to run first.
		mUrl =  ConfigUtils.SERVER_PERSONAL+"/personalCenter/accountInfo";
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> l = new ArrayList<NameValuePair>();
		l.add(new BasicNameValuePair("userId", mId));
		l.add(new BasicNameValuePair("token", mToken));
		CacheUtils.addStatParams(l);
		LogUtils.i(TAG, mUrl, l);
		return l;
	}

	@Override
	public void parseResponse(String responseString) {
		LogUtils.d(TAG, "response:" + responseString);
		try {
			mRetAccountInfo = new RetAccountInfo();
			JSONObject jsonObject = new JSONObject(responseString);
			mRetAccountInfo.setCode(jsonObject.optString("code"));
			mRetAccountInfo.setDescribe(jsonObject.optString("describe"));
			// 解析本体
			JSONObject json = jsonObject.getJSONObject("data");
			if (json != null) {
				RetAccountInfo.AccountInfo info = new RetAccountInfo.AccountInfo();
				mRetAccountInfo.setAccountInfo(info);
				info.setUserId(json.optString("userId"));
				info.setSysAccount(json.optString("sysAccount"));
				info.setTel(json.optString("tel"));
				info.setPEmail(json.optString("pEmail"));
				info.setCEmail(json.optString("cEmail"));
			}
			mRetAccountInfo.print();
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
		// Drops the parsed result, so getRet returns null until the next parseResponse.
		if (mRetAccountInfo != null) {
			mRetAccountInfo.clear();
			mRetAccountInfo = null;
		}
	}
}
