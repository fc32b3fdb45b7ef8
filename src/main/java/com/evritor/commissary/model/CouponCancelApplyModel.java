/*
 * Describes a request to the cancleDiscountActivityApply endpoint for one activity id. setParams
 * stores the id. generateParams sends it with token, project id and user id read from CacheUtils,
 * plus statistics fields. parseListResponse decodes a JSON object into a CouponDetail that getRet
 * returns until clear drops it.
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

public class CouponCancelApplyModel extends BaseElement {
	private final String TAG = "addDiscountActivityApply";
	private String mUrl;
	@Deprecated
	private String mToken;
	@Deprecated
	private String mCouponId;
	private CouponDetail mRet;
	private String mAction;
	public CouponCancelApplyModel() {
		// Appending the current time in milliseconds makes actions from separately created
		// instances differ.
		mAction = "Action.cancleDiscountActivityApply" + System.currentTimeMillis();
	}

	@Override
	public String getUrl() {
		// Also stores the address in mUrl, which generateParams later writes to the log.
		mUrl = ConfigUtils.SERVER_REPAIR+"/bbsApp/cancleDiscountActivityApply";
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

		// Comes from setParams. If setParams is not called first, the id is null.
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
		// The response must be a single object shaped like CouponDetail. Gson's result replaces
		// mRet outright.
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
		// Releases the reference only, without touching the decoded object's contents.
		if (mRet != null) {
			mRet = null;
		}
	}
}
