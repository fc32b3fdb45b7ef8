/*
 * Requests the personal center profile for a user and parses the reply in parseResponse itself.
 * The reply is an envelope with code, describe and a nested data object. The caller supplies the
 * user id through setFixedParams, reads the parsed RetPersonalInfo through getRet, and can release
 * it with clear.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetPersonalInfo;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心信息
 */
public class PersonInfoElement extends BaseElement {
	//tag
	private final String TAG = "PersonInfo";
	//api 
	private String mUrl;
	private String mAction;

	//prams
	private String mId;
	@Deprecated
	private String mToken;
	
	//返回实体类
	private RetPersonalInfo mRetPersonalInfo;

	public PersonInfoElement() {
		// The action name ends with the creation time in milliseconds.
		mAction = "Action.PersonInfo" + System.currentTimeMillis();
	}

	//上层调用传入参数
	public void setFixedParams(String id,String token) {
		// The id becomes the "userId" field; the token passed in is stored but generateParams
		// sends the cached token instead.
		mId=id;
		mToken=token;
	}

	public RetPersonalInfo getRet() {
		return mRetPersonalInfo;
	}
	@Override
	public String getUrl() {
		mUrl =ConfigUtils.SERVER_PERSONAL + "/personalCenter/personalInfo";
		// The URL is logged here and kept in mUrl for the LogUtils.i call in generateParams.
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}
	
	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("userId", mId));
		pairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		CacheUtils.addStatParams(pairs);
		LogUtils.i(TAG, mUrl, pairs);
		return pairs;
	}

	@Override
	public void parseResponse(String result) {
		LogUtils.d(TAG, "response:" + result);
		try {
			// A new result replaces the old one before parsing, so a failed parse never leaves the
			// previous user's profile behind.
			mRetPersonalInfo = new RetPersonalInfo();
			JSONObject jsongObject = new JSONObject(result);
			mRetPersonalInfo.setCode(jsongObject.optString("code"));
			mRetPersonalInfo.setDescribe(jsongObject.optString("describe"));
			// getJSONObject throws JSONException when "data" is missing or not an object, so such
			// a reply keeps code and describe but has no personal info.
			JSONObject dataObject = jsongObject.getJSONObject("data");

			if(dataObject!=null){
				RetPersonalInfo.PersonalInfo info = new RetPersonalInfo.PersonalInfo();
				// The info is attached before it is filled; because it is the same object, the
				// later setters still reach the stored result.
				mRetPersonalInfo.setPersonalInfo(info);
				info.setHeadPhoto(dataObject.optString("headPhotoURL"));
				info.setIndividualName(dataObject.optString("individualName"));
				info.setGender(dataObject.optString("gender"));
			}
			mRetPersonalInfo.print();
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		// The result is cleared before its reference is dropped, and getRet returns null until the
		// next parse.
		if (mRetPersonalInfo != null) {
			mRetPersonalInfo.clear();
			mRetPersonalInfo = null;
		}
	}

}
