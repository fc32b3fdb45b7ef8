/*
 * Request element that registers the device's push client id with the push server. setParams gives
 * the cid and setFixedParams gives the user id, sent as objectId. generateParams adds the cached
 * token, OS details, app version, device id and stat parameters. parseResponse keeps only code and
 * describe in a RetBindPushId.
 */
package com.evritor.community.download;

import android.os.Build;

import com.evritor.community.data.RetBindPushId;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class BindPushIdElement extends BaseElement {

	private final String TAG = "BindPushIdElement";
	private RetBindPushId mRetBindPushId;
	private String mId;

	@Deprecated
	private String mToken;
	private String mCid;
	
	private String mUrl;
	private String mAction;

	private String version;
	private String osVersion;
	
	public BindPushIdElement() {
		// Fixed action name, shared by every instance.
		mAction = "Action.BindPushId";
	}
	
	public void setFixedParams(String id, String token) {
		mId = id;
		mToken = token;
	}
	
	public void setParams(String cid) {
		mCid = cid;
	}
	
	public RetBindPushId getRet() {
		return mRetBindPushId;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	@Override
	public String getUrl() {
		// Also stores mUrl for the log line in generateParams, so this should run first.
		mUrl =  ConfigUtils.SERVER_PUSH+ "/personalCenter/updateMobileInfo";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> l = new ArrayList<NameValuePair>();
		l.add(new BasicNameValuePair("cid", mCid));
		l.add(new BasicNameValuePair("objectId", mId));
		l.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		l.add(new BasicNameValuePair("os", "1"));  //os=1代表android
		// The OS version is read from Build at request time, while the app version comes from
		// CacheUtils and not from the version field.
		l.add(new BasicNameValuePair("osVersion", Build.VERSION.RELEASE));
		l.add(new BasicNameValuePair("version", CacheUtils.getAppVersion()));
		l.add(new BasicNameValuePair("clientType", "C3"));
		l.add(new BasicNameValuePair("macId", CacheUtils.getDeviceID()));
		CacheUtils.addStatParams(l);
		LogUtils.i(TAG, mUrl, l);
		return l;
	}

	@Override
	public void parseResponse(String responseString) {
		LogUtils.d(TAG, "response:" + responseString);
		try {
			mRetBindPushId = new RetBindPushId();
			JSONObject jsonObject  = new JSONObject(responseString);
			mRetBindPushId.setCode(jsonObject.optString("code"));
			mRetBindPushId.setDescribe(jsonObject.optString("describe"));
			// 解析本体，不需要数据
			mRetBindPushId.print();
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
		// Releases the parsed result, so getRet returns null until the next parse.
		if (mRetBindPushId != null) {
			mRetBindPushId.clear();
			mRetBindPushId = null;
		}
	}
}
