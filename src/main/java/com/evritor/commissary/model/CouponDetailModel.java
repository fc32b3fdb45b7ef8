/*
 * Describes a request to the getAppDiscountActivityDetail endpoint for one activity id. setParams
 * supplies the id, getUrl builds the address, and generateParams adds token, project id and user
 * id from CacheUtils along with statistics fields. parseListResponse decodes the JSON object reply
 * into a CouponDetail, which it holds for getRet until clear.
 */
package com.evritor.commissary.model;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

public class CouponDetailModel extends BaseElement {
	private final String TAG = "getAppDiscountActivityDetail";
	private String mUrl;
	@Deprecated
	private String mToken;
	@Deprecated
	private String mCouponId;
	private CouponDetail mRet;
	private String mAction;
	public CouponDetailModel() {
		// The time suffix makes each instance's action string distinct unless two are created
		// within the same millisecond.
		mAction = "Action.getAppDiscountActivityDetail" + System.currentTimeMillis();
	}

	@Override
	public String getUrl() {
		// The assignment is kept in mUrl, so the parameter log in generateParams shows the address
		// only after this call.
		mUrl = ConfigUtils.SERVER_REPAIR+"/bbsApp/getAppDiscountActivityDetail";
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}

	public void setParams(String couponId){
		mCouponId=couponId;
	}
	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		//添加固定参数
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));

		// Sends the id given to setParams. It is null when no id was set.
		params.add(new BasicNameValuePair("id", mCouponId));
		params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
		params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));

		CacheUtils.addStatParams(params);
		LogUtils.i(TAG, mUrl, params);
		return params;
	}

	@Override
	public void parseResponse(String json) {
	}

	public CouponDetail parseListResponse(String json) throws JSONException {
		mRet = new CouponDetail();
		Gson gson = new Gson();
		// Decodes one JSON object, not a list. Gson's result becomes mRet as is.
		mRet = gson.fromJson(json, new TypeToken<CouponDetail>() {
		}.getType());
		return mRet;
	}

	public CouponDetail getRet() {
		return mRet;
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		// Drops the reference without altering the CouponDetail, unlike CommissaryList, which also
		// empties its list.
		if (mRet != null) {
			mRet = null;
		}
	}
}
