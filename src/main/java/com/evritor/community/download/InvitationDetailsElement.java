/*
 * Builds the request for a single invitation's details and parses the reply into a
 * RetInvitationDetails. setParams supplies the invitation id, getUrl stores and returns the
 * endpoint, and generateParams builds the form fields. parseResponse then fills the result from
 * the raw response text, and getRet returns it until clear drops it. generateParams logs the URL
 * held in mUrl, so getUrl has to run first for that log to show the endpoint.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetInvitationDetails;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

// 邀请函详情信息
public class InvitationDetailsElement extends BaseElement {
	private final String TAG = "InvitationDetails";

	private RetInvitationDetails mRetInvitationDetails;

	private String mUrl;
	@Deprecated
	private String mToken; // 废除
	private String mSubId;
	private String mAction;

	public InvitationDetailsElement() {
		// Each instance gets its own action string from the current time in milliseconds, so two
		// elements created in the same millisecond share one.
		mAction = "Action.InvitationDetails" + System.currentTimeMillis();
	}

	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}

	public void setParams(String subId) {
		mSubId = subId;
	}

	public RetInvitationDetails getRet() {
		return mRetInvitationDetails;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_IDENTITY + "/invitation/getInvitation";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("subId", mSubId));
		// The token sent is read from CacheUtils.getToken() every time the list is built.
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
			// A fresh result replaces any earlier one before parsing begins. If parsing fails,
			// getRet still returns an object, holding whatever fields were set before the failure.
			mRetInvitationDetails = new RetInvitationDetails();
			JSONObject ret = new JSONObject(response);
			mRetInvitationDetails.setCode(ret.optString("code"));
			mRetInvitationDetails.setDescribe(ret.optString("describe"));
			// getJSONObject throws JSONException when data is missing or is not an object. The
			// catch below then leaves the result with code and describe set but with no info.
			JSONObject data = ret.getJSONObject("data");
			if (data != null) {
				RetInvitationDetails.InvitationDetailsInfo info = new RetInvitationDetails.InvitationDetailsInfo();
				mRetInvitationDetails.setInfo(info);
				// optString yields an empty string for a missing key. For example, a reply without
				// qrNum gives an info whose qrNum is "" rather than null.
				info.setId(data.optString("id"));
				info.setQrCode(data.optString("qrCode"));
				info.setQrNum(data.optString("qrNum"));
				info.setSubTime(data.optString("subTime"));
				info.setPeriod(data.optString("period"));
				info.setGuest(data.optString("guest"));
				info.setGuestPhone(data.optString("guestPhone"));
				info.setSubject(data.optString("subject"));
				info.setAddr(data.optString("addr"));
				info.setContactPerson(data.optString("contactPerson"));
				info.setContactPhone(data.optString("contactPhone"));
				info.setParking(data.optString("parking"));
				info.setImgUrl(data.optString("imgUrl"));
				info.setEnterpriseName(data.optString("enterpriseName"));
				info.setProjectId(data.optString("projectId"));
				info.setStatus(data.optString("status"));
				info.setDescription(data.optString("description"));
				info.setIsShowInviter(data.optString("isShowInviter"));
			}

			mRetInvitationDetails.print();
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
		// Releases the parsed result, so getRet returns null until the next parseResponse.
		if (mRetInvitationDetails != null) {
			mRetInvitationDetails.clear();
			mRetInvitationDetails = null;
		}
	}
}
