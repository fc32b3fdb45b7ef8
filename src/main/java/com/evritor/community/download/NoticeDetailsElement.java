/*
 * Requests one announcement's details by id and turns the JSON reply into a RetNoticeDetails.
 * setParams supplies the id, and getUrl builds and logs the endpoint. generateParams sends the id,
 * the cached token and the shared statistics fields. parseResponse fills the result that getRet
 * returns until clear drops it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetNoticeDetails;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公告详情
 */
public class NoticeDetailsElement extends BaseElement {
	private final String TAG = "NoticeDetails";
	@Deprecated
	private String mToken;
	private String mNoticeId;
	private String mUrl;
	
	private String mAction = "Action.NoticeDetails" + System.currentTimeMillis();
	
	//关于返回结果的封装
	private RetNoticeDetails mRetNoticeDetails;
	
	public NoticeDetailsElement() {
		;
	}
	
	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;	
	}
	
	public void setParams(String noticeId) {
		mNoticeId = noticeId;
	}
	
	//关于返回结果的相关函数
	public RetNoticeDetails getRet() {
		return mRetNoticeDetails;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_NOTICE + "/prm/announcement/detail";
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("id", mNoticeId));
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		CacheUtils.addStatParams(params);
		LogUtils.d(TAG, "params:" + params.toString());
		return params;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
		try {
			// The result is created before parsing, so malformed JSON still leaves a result
			// object, with none of its fields set.
			mRetNoticeDetails = new RetNoticeDetails();
			JSONObject jsonObject = new JSONObject(response);
			mRetNoticeDetails.setCode(jsonObject.optString("code"));
			mRetNoticeDetails.setDescribe(jsonObject.optString("describe"));
			// optJSONObject returns null when data is missing or is not an object. In that case no
			// detail info is attached, and only code and describe are set.
			JSONObject noticeObject = jsonObject.optJSONObject("data");
			if(noticeObject != null) {
				// The detail info is attached to the result before its fields are filled. Each
				// missing key becomes "" through optString.
				RetNoticeDetails.NoticeDetailsInfo detailInfo = new RetNoticeDetails.NoticeDetailsInfo();
				mRetNoticeDetails.setNoticeInfo(detailInfo);					
				detailInfo.setId(noticeObject.optString("id"));
				detailInfo.setTitle(noticeObject.optString("title"));
				detailInfo.setImages(noticeObject.optString("images"));					
				detailInfo.setText(noticeObject.optString("content"));
				detailInfo.setCreateTime(noticeObject.optString("createTime"));
				detailInfo.setReader(noticeObject.optString("reader"));	
				detailInfo.setPublisher(noticeObject.optString("publisher"));	
				detailInfo.setAnnouncementType(noticeObject.optString("announcementType"));
				detailInfo.setImportantDegree(noticeObject.optString("importantDegree"));
				detailInfo.setAnnouncementName(noticeObject.optString("announcementName"));
			}
			mRetNoticeDetails.print();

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
		if(mRetNoticeDetails != null) {
			mRetNoticeDetails.clear();
			mRetNoticeDetails = null;
		}
	}
	
}
