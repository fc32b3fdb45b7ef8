/*
 * Describes the request that submits a booking for a space. setParams stores ten caller-supplied
 * strings, and getUrl builds the subscribe endpoint from the configured server home.
 * generateParams sends those strings with the cached project id and token and the shared stat
 * parameters. No user id is added to this request, and nothing is read from its response here.
 */
package com.evritor.community.supero.sharespace;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ElementSubMeetRoom extends BaseElement {
	private final String TAG = ElementSubMeetRoom.class.getSimpleName();
	private String mUrl;
	private String mAction;
	private String spaceId;
	private String selectedTimes;
	private String message;
	private String reminderTime;
	private String bookDate;
	private String payType;
	private String bookNum;
	private String contactName;
	private String contactTel;
	private String enterpriseId;

	public ElementSubMeetRoom() {
		// The millisecond timestamp suffix gives instances created at different moments different
		// action names.
		this.mAction = "Action.ElementSubMeetRoom" + System.currentTimeMillis();
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_HOME + "/shareSpaceApp/addSpaceSubscribe";
		return mUrl;
	}

	/**
	 * 设置请求参数
	 */
	public void setParams(String spaceId, String selectedTimes, String message, String reminderTime, String bookDate,
			String payType, String bookNum, String contactName, String contactTel, String enterpriseId) {
		// Arguments are stored by position with no checks. A swapped pair, such as contact name
		// and phone, reaches the server under the wrong keys, and null values are passed on
		// unchanged.
		this.spaceId = spaceId;
		this.selectedTimes = selectedTimes;
		this.message = message;
		this.reminderTime = reminderTime;
		this.bookDate = bookDate;
		this.payType = payType;
		this.bookNum = bookNum;
		this.contactName = contactName;
		this.contactTel = contactTel;
		this.enterpriseId = enterpriseId;
	}

	@Override
	public List<NameValuePair> generateParams() {
		// The order is fixed: project id and token first, then the ten booking fields in setParams
		// order, then whatever CacheUtils.addStatParams appends to the same list.
		List<NameValuePair> params = new ArrayList<>();
		params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("spaceId", spaceId));
		params.add(new BasicNameValuePair("selectedTimes", selectedTimes));
		params.add(new BasicNameValuePair("message", message));
		params.add(new BasicNameValuePair("reminderTime", reminderTime));
		params.add(new BasicNameValuePair("bookDate", bookDate));
		params.add(new BasicNameValuePair("payType", payType));
		params.add(new BasicNameValuePair("bookNum", bookNum));
		params.add(new BasicNameValuePair("contactName", contactName));
		params.add(new BasicNameValuePair("contactTel", contactTel));
		params.add(new BasicNameValuePair("enterpriseId", enterpriseId));
		CacheUtils.addStatParams(params);
		// Only getUrl sets mUrl, so the URL appears in this log line only if getUrl was called
		// earlier on this instance.
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
		return params;
	}

	@Override
	public void parseResponse(String response) {

	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {

	}

}
