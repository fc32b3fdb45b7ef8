/*
 * Describes a paged request to the getAppDiscountActivityList endpoint as a BaseElement. setParams
 * stores the page index and size. getUrl builds the address, and generateParams assembles the form
 * fields, with token and user id taken from CacheUtils. parseListResponse turns a JSON array into
 * a CommissaryList, which it keeps as the result for getRet. clear releases that result.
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

public class CommissaryListModel extends BaseElement {
	private final String TAG = "MeetingRoomList";
	private String mUrl;
	@Deprecated
	private String mUserId;
	@Deprecated
	private String mToken;
	private String mPageNo;
	private String mPageSize;
	private CommissaryList mRet;
	private String mAction;
	public CommissaryListModel() {
		// The millisecond suffix gives instances created at different times distinct action
		// strings.
		mAction = "Action.CommissaryList" + System.currentTimeMillis();
	}

	public void setFixedParams(String userId, String token) {
		mToken = token;
		mUserId = userId;
	}
	public void setParams(String pageNo, String pageSize) {
		mPageNo = pageNo;
		mPageSize = pageSize;
	}

	public CommissaryList getRet() {
		return mRet;
	}

	@Override
	public String getUrl() {
		// Storing mUrl here matters, because generateParams logs mUrl: if called before getUrl, it
		// logs null.
		mUrl = ConfigUtils.SERVER_REPAIR+"/bbsApp/getAppDiscountActivityList";
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		//添加固定参数
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
		params.add(new BasicNameValuePair("isRecomment:", "0"));

		// The page values are sent exactly as the strings passed to setParams, with no parsing or
		// defaults.
		params.add(new BasicNameValuePair("pageIndex", mPageNo));
		params.add(new BasicNameValuePair("pageSize", mPageSize));

		// Statistics fields are appended after the request's own fields.
		CacheUtils.addStatParams(params);
		LogUtils.i(TAG, mUrl, params);
		return params;
	}

	@Override
	public void parseResponse(String json) {
	}

	/**
	 * Results come from this method, not from parseResponse. The JSON must be a top-level array of
	 * entry objects.
	 */
	public CommissaryList parseListResponse(String json) throws JSONException {
		mRet = new CommissaryList();
		Gson gson = new Gson();
		// The anonymous TypeToken subclass keeps the generic List element type, so Gson builds
		// CommissaryInfo objects rather than maps. Malformed JSON surfaces as Gson's unchecked
		// JsonSyntaxException.
		List<CommissaryList.CommissaryInfo> listOrders = gson.fromJson(json, new TypeToken<List<CommissaryList.CommissaryInfo>>() {
		}.getType());
		mRet.setList(listOrders);
		return mRet;
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		if (mRet != null) {
			// Clearing the result also empties its inner list, which any holder of getList sees.
			mRet.clear();
			mRet = null;
		}
	}
}
