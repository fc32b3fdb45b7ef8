/*
 * Builds a paged request for the meeting rooms of one project and turns a bare JSON array reply
 * into a RetMeetingRoomList. The caller sets the project and paging with setParams, then reads
 * getUrl, generateParams and getAction to send the request. The reply is parsed by
 * parseListResponse, not by parseResponse, which is empty. The parsed result stays in mRet for
 * getRet until clear drops it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetMeetingRoomList;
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

public class MeetingRoomListElement extends BaseElement {
	private final String TAG = "MeetingRoomList";
	private String mUrl;
	// 获取action的方法，以"Action."+类名+系统时间戳"
	private String mAction = "Action.MeetingRoomList" + System.currentTimeMillis();
	private RetMeetingRoomList mRet;
	
	private String mPageNo;
	private String mPageSize;
	@Deprecated
	private String mToken;
	@Deprecated
	private String mUserId;
	private String projectId;
	
	public MeetingRoomListElement() {

	}
	
	/**
	 * Both values are only stored; generateParams reads the token and user id from CacheUtils, so
	 * these arguments never reach the request.
	 */
	public void setFixedParams(String userId, String token) {
		
		this.mToken = token;
		this.mUserId = userId;
	}
	
	public void setParams(String projectId, String pageNo, String pageSize) {
		
		this.projectId = projectId;
		this.mPageNo = pageNo;
		this.mPageSize = pageSize;
	}

	public RetMeetingRoomList getRet() {
		return mRet;
	}
	
	@Override
	public String getUrl() {
		// The URL is rebuilt on each call and kept in mUrl only so generateParams can log it; if
		// generateParams runs before getUrl, the log shows a null URL.
		mUrl = ConfigUtils.SERVER_REPAIR + "/ework/getAppMeetingRooms";
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
		params.add(new BasicNameValuePair("projectId", projectId));
		// The value stored as mPageNo is sent under the key pageIndex.
		params.add(new BasicNameValuePair("pageIndex", mPageNo));
		params.add(new BasicNameValuePair("pageSize", mPageSize));
		CacheUtils.addStatParams(params);
		LogUtils.i(TAG, mUrl, params);
		return params;
	}

	@Override
	public void parseResponse(String response) {
	}

	/**
	 * 解析获取会议室列表返回的数据
	 * 
	 * @throws JSONException
	 */
	public RetMeetingRoomList parseListResponse(String response) throws JSONException {

		mRet = new RetMeetingRoomList();
		Gson gson = new Gson();
		// The reply must be a bare JSON array; an object reply makes Gson throw its unchecked
		// JsonSyntaxException rather than the declared JSONException, and an empty string gives a
		// null list.
		List<RetMeetingRoomList.MeetingRoomInfo> list = gson.fromJson(response, new TypeToken<List<RetMeetingRoomList.MeetingRoomInfo>>() {
		}.getType());
		mRet.setList(list);
		return mRet;
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		// The null check makes repeated calls do nothing, and getRet returns null afterwards.
		if (mRet != null) {
			mRet.clear();
			mRet = null;
		}
	}
}
