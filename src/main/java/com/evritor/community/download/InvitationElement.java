/*
 * Requests one page of a user's invitation list and parses it into a RetInvitation. setFixedParams
 * supplies the user id and setParams supplies the page number as a string. generateParams sends
 * both along with the cached token and the statistic parameters. parseResponse turns the data
 * array into InvitationInfo entries in response order, and getRet exposes the result until clear
 * releases it. getUrl stores the endpoint in mUrl, which the request log in generateParams reads.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetInvitation;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 邀请函列表信息
public class InvitationElement extends BaseElement {
	private final String TAG = "Invitation";

	private RetInvitation mRetInvitation;

	private String mUrl;
	@Deprecated
	private String mToken; // 废除
	private String mUserId;

	private String mPageNo;
	private String mAction;

	public InvitationElement() {
		// The action string carries the creation time in milliseconds, so elements created at
		// different milliseconds get different strings.
		mAction = "Action.Invitation" + System.currentTimeMillis();
	}

	public void setFixedParams(String userId, String token) {
		mUserId = userId;
		mToken = token;
	}

	public void setParams(String pageNo) {
		mPageNo = pageNo;
	}

	public RetInvitation getRet() {
		return mRetInvitation;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_IDENTITY + "/invitation/getInvitationList";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userId", mUserId));
		// pageNo is sent exactly as given; nothing here checks that it is numeric or positive.
		params.add(new BasicNameValuePair("pageNo", mPageNo));
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		/** 加入统计的参数 **/
		CacheUtils.addStatParams(params);

		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
		return params;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
		try {
			mRetInvitation = new RetInvitation();
			JSONObject ret = new JSONObject(response);
			mRetInvitation.setCode(ret.optString("code"));
			mRetInvitation.setDescribe(ret.optString("describe"));
			// optJSONArray returns null when data is absent or is not an array. In that case
			// setList is never called, and the result carries only code and describe.
			JSONArray data = ret.optJSONArray("data");
			if (data != null) {
				List<RetInvitation.InvitationInfo> list = new ArrayList<RetInvitation.InvitationInfo>();
				// The list is attached before it is filled. If a later element fails, the entries
				// read so far stay in the result.
				mRetInvitation.setList(list);
				RetInvitation.InvitationInfo info = null;
				JSONObject item = null;
				for (int i = 0; i < data.length(); i++) {
					// getJSONObject throws on an element that is not an object, and the catch then
					// ends the whole loop. For example, an array of three items whose second item
					// is a number yields a list holding only the first item.
					item = data.getJSONObject(i);
					if (item != null) {
						info = new RetInvitation.InvitationInfo();
						info.setId(item.optString("id"));
						info.setQrCode(item.optString("qrCode"));
						info.setSubTime(item.optString("subTime"));
						info.setPeriod(item.optString("period"));
						info.setGuest(item.optString("guest"));
						info.setSubject(item.optString("subject"));
						info.setAddr(item.optString("addr"));
						info.setContactPerson(item.optString("contactPerson"));
						info.setContactPhone(item.optString("contactPhone"));
						info.setParking(item.optString("parking"));
						info.setStatus(item.optString("status"));
						info.setSubscribeStatus(item
								.optString("subscribeStatus"));
						info.setDescription(item.optString("description"));
						list.add(info);
					}
				}
			}

			mRetInvitation.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		if (mRetInvitation != null) {
			mRetInvitation.clear();
			mRetInvitation = null;
		}
	}
}
