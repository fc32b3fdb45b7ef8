/*
 * Fetches one page of the user's messages and offers two parsers for the reply. parseResponse
 * reads a wrapper object with code, describe and a data array of time, title and content items.
 * parseListResponse instead expects a bare JSON array and uses Gson. Both replace mRetMessage, so
 * whichever parser ran last decides what getRet returns until clear drops it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetMessage;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取消息列表的element类
 */
public class MessageElement extends BaseElement {
	private final String TAG = "Message";
	private String mUrl;
	// 获取action的方法，以"Action."+类名+系统时间戳"
	private String mAction = "Action.Message" + System.currentTimeMillis();

	private String mPageNum;
	@Deprecated
	private String mToken;

	private RetMessage mRetMessage;

	public MessageElement() {

	}

	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}

	public void setParams(String pageNum) {
		mPageNum = pageNum;
	}

	public RetMessage getRet() {
		return mRetMessage;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_PERSONAL+"/personalCenter/msgList";
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("pageNum", mPageNum));
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		CacheUtils.addStatParams(params);
		LogUtils.d(TAG, "params:" + params.toString());
		return params;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
		try {
			mRetMessage = new RetMessage();
			// mRetMessage is created before parsing, so text that is not a JSON object leaves an
			// empty RetMessage rather than null once the exception is caught and printed.
			JSONObject ret = new JSONObject(response);
			mRetMessage.setCode(ret.optString("code"));
			mRetMessage.setDescribe(ret.optString("describe"));
			// optJSONArray gives null for a missing or non-array data field, which leaves the list
			// unset; an empty array gives an empty list.
			JSONArray data = ret.optJSONArray("data");
			if (data != null) {
				List<RetMessage.MessageInfo> list = new ArrayList<RetMessage.MessageInfo>();
				mRetMessage.setList(list);
				JSONObject dataItem;
				for (int i = 0; i < data.length(); i++)  {
					// getJSONObject throws for an element that is not an object; that ends the
					// loop and skips print.
					dataItem = data.getJSONObject(i);
							if (dataItem != null) {
								RetMessage.MessageInfo info = new RetMessage.MessageInfo();
								info.setTime(dataItem.optString("time"));
								info.setTitle(dataItem.optString("title"));
								info.setContent(dataItem.optString("content"));
								list.add(info);
							}
						}
			}
			mRetMessage.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public RetMessage parseListResponse(String response) throws Exception {

		mRetMessage = new RetMessage();
		Gson gson = new Gson();
		// With a bare array, code and describe are never set on the new result.
		List<RetMessage.MessageInfo> list = gson.fromJson(response, new TypeToken<List<RetMessage.MessageInfo>>() {
		}.getType());
		mRetMessage.setList(list);
		return mRetMessage;
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		if (mRetMessage != null) {
			mRetMessage.clear();
			mRetMessage = null;
		}
	}

}
