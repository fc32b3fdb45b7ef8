/*
 * Requests the sign-in log of one meeting, filtered by sign-in state, and turns the JSON reply
 * into MeetAnswerStateBean objects with Gson. setParams gives the meeting id, and
 * setSubscribeStatus gives the state as one of the TYPE constants; generateParams sends both with
 * the cached token. parseListResponse returns the list and also keeps it in mList for clear to
 * release, while parseResponse does nothing.
 */
package com.evritor.community.download;

import com.evritor.community.data.MeetAnswerStateBean;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MeetAnswerListElement extends BaseElement {

	private final String TAG = "MeetAnswerListElement";

	private String mUrl;
	private String subId; // 会议id
	private String logType; // 签到状态 1 未签到 2 已签到 3未到场

	private List<MeetAnswerStateBean> mList;

	private String mAction;

	/**
	 * 未签到
	 */
	public static final String TYPE_NO_ANSWER = "1";
	/**
	 * 已签到
	 */
	public static final String TYPE_YET_ANSWER = "2";
	/**
	 * 未到场
	 */
	public static final String TYPE_YET_SIGN_IN = "3";

	public MeetAnswerListElement() {
		mAction = "Action.MeetAnswerListElement" + System.currentTimeMillis();
	}

	public void setParams(String subId) {
		this.subId = subId;
	}

	public void setSubscribeStatus(String logType) {
		this.logType = logType;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_SUBSCRIBE + "/MeetingSign/getsignLogList";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("logType", logType));
		params.add(new BasicNameValuePair("subId", subId));
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		/** 加入统计的参数  **/
		CacheUtils.addStatParams(params);

		// mUrl is the value getUrl last stored, so getUrl should run first for this log to show
		// the endpoint.
		LogUtils.i(TAG, mUrl, params);
		return params;
	}

	@Override
	public void parseResponse(String response) {
	}

	/**
	 * Malformed JSON makes Gson throw, and the exception reaches the caller through the throws
	 * clause.
	 */
	public List<MeetAnswerStateBean> parseListResponse(String response) throws Exception {
		// This empty list is replaced by Gson's result in the next step. Gson returns null for an
		// empty reply, so both mList and the return value can be null.
		mList = new ArrayList<MeetAnswerStateBean>();

		Gson gson = new Gson();
		// The anonymous TypeToken subclass keeps the generic element type that erasure would
		// otherwise lose. This lets Gson build MeetAnswerStateBean objects rather than maps.
		Type listType = new TypeToken<List<MeetAnswerStateBean>>() {
		}.getType();
		mList = gson.fromJson(response, listType);

		return mList;
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		// Only a list produced by parseListResponse is cleared; a null result from an empty reply
		// leaves nothing to release.
		if (mList != null) {
			mList.clear();
			mList = null;
		}
	}
}
