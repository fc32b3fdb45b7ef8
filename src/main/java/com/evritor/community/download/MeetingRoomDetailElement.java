/*
 * Requests the details of one meeting room by id and maps the JSON reply onto a
 * RetMeetingRoomDetail with Gson. setParams sets the room id, which generateParams sends with the
 * cached token and the statistic fields. parseListResponse returns a new object on every call
 * without storing it, so clear has nothing to release.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetMeetingRoomDetail;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 会议室详细信息
 */
public class MeetingRoomDetailElement extends BaseElement {
	private final String TAG = "MeetingRoomDetail";

	private String mUrl;
	@Deprecated
	private String mToken; // 废除
	private String id;
	private String mAction;

	public MeetingRoomDetailElement() {
		mAction = "Action.MeetingRoomDetail" + System.currentTimeMillis();
	}

	public void setFixedParams(String token) {
		mToken = token;
	}

	public void setParams(String id) {
		this.id = id;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_REPAIR + "/ework/getAppMeetingRoomDetail";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The token is read from the cache each time the form is built.
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("id", id));
		/** 加入统计的参数  **/
		CacheUtils.addStatParams(params);

		LogUtils.d(TAG, "params:" + params.toString());
		return params;
	}

	@Override
	public void parseResponse(String response) {
	}

	public RetMeetingRoomDetail parseListResponse(String response) throws Exception {
		Gson gson = new Gson();
		// Gson fills fields by matching key names. Keys with no matching field are ignored,
		// missing keys leave fields at their defaults, and malformed JSON throws to the caller.
		RetMeetingRoomDetail retMeetingRoomDetail = gson.fromJson(response,
				RetMeetingRoomDetail.class);
		return retMeetingRoomDetail;
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {

	}

}
