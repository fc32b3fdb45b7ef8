/*
 * Describes a request to the addDiscountActivityApply endpoint for one activity id. setParams
 * stores the id. generateParams sends it together with token, project id and user id from
 * CacheUtils, plus statistics fields. parseListResponse decodes a single JSON object into a
 * CouponDetail, which it keeps for getRet until clear drops it.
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

public class CouponApplyModel extends BaseElement {
	private final String TAG = "addDiscountActivityApply";
	private String mUrl;
	@Deprecated
	private String mToken;
	@Deprecated
	private String mCouponId;
	private CouponDetail mRet;
	private String mAction;
	public CouponApplyModel() {
		mAction = "Action.addDiscountActivityApply" + System.currentTimeMillis();
	}

	@Override
	public String getUrl() {
		// mUrl is set here, so calling getUrl before generateParams keeps the parameter log from
		// showing null.
		mUrl = ConfigUtils.SERVER_REPAIR+"/bbsApp/addDiscountActivityApply";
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

		// Holds the id from setParams, or null if setParams was never called.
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
		// Expects one JSON object, not an array. mRet ends up holding exactly what Gson returns.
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
		// Only the reference is dropped; the CouponDetail itself is not cleared.
		if (mRet != null) {
			mRet = null;
		}
	}
}
