/*
 * Asks for the time slots of one meeting room on a given date and maps the reply straight into a
 * RetMeetingRoomTime with Gson. setParams supplies the room id and date, and the token is read
 * from CacheUtils when generateParams runs. Nothing is kept between calls, so clear is empty.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetMeetingRoomTime;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MeetingRoomTimeElement extends BaseElement {
	private final String TAG = "MeetingRoomTime";
	private String mUrl;
	// 获取action的方法，以"Action."+类名+系统时间戳"
	private String mAction = "Action.MeetingRoomTime" + System.currentTimeMillis();
	private String id;
	private String date;
	@Deprecated
	private String mToken;
	
	public MeetingRoomTimeElement() {

	}
	/**
	 * The token is stored only; the request takes the cached token instead.
	 */
	public void setFixedParams(String token) {
		this.mToken = token;
	}
	
	public void setParams(String id,String date) {
		this.id = id;
		this.date = date;
	}
	
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_REPAIR + "/ework/getMeetingRoomTimeById";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// The id from setParams is sent under the key meetingRoomId.
		params.add(new BasicNameValuePair("meetingRoomId", id));
		params.add(new BasicNameValuePair("date", date));
		CacheUtils.addStatParams(params);
		LogUtils.d(TAG, "params:" + params.toString());
		return params;
	}

	@Override
	public void parseResponse(String response) {
		
	}
	
	/**
	 * 解析获取会议室时间段返回的数据
	 * 
	 * @throws Exception
	 */
	public RetMeetingRoomTime parseListResponse(String response) throws Exception {

		Gson gson = new Gson();
		// The whole reply is mapped onto RetMeetingRoomTime, so its field names must match the
		// JSON keys. An empty reply returns null.
		RetMeetingRoomTime detail = gson.fromJson(response, RetMeetingRoomTime.class);
		return detail;

	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
	}
}
