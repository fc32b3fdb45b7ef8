/*
 * Requests one page of the user's repair or complaint incidents from the repair server and parses
 * the reply into a RetRepairList, held until clear. setParams supplies the incident type and
 * paging values, which are sent with the cached token and user id. parseResponse reads a code,
 * describe and data object field by field with org.json, while parseListResponse maps a bare JSON
 * array with Gson. Both parsers replace mRetRepairList, which getRet exposes.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetRepairList;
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

public class RepairAndComplainListElement extends BaseElement {
	/**
	 * These are values for the incidentType parameter passed to setParams, and they are sent
	 * unchanged.
	 */
	public static final String TYPE_INCIDENT_REPAIR = "Repair";
	public static final String TYPE_INCIDENT_COMPLAIN = "Cmplain";

	private String mUrl;

	@Deprecated
	private String mToken;

	@Deprecated
	private String mUserId;

	private String mIncidentType;
	private String mPageNo;
	private String mPageSize;

	private RetRepairList mRetRepairList;

	private final String TAG = "RepairAndComplainList";

	private String mAction;

	public RepairAndComplainListElement() {
		this.mAction = "Action.RepairAndComplainList" + System.currentTimeMillis();
	}

	public void setFixedParams(String userId, String token) {
		mToken = token;
		mUserId = userId;
	}

	/**
	 * All three values are sent as strings exactly as given; if this is never called, they go out
	 * as pairs with null values.
	 */
	public void setParams(String incidentType, String pageNo, String pageSize) {
		mIncidentType = incidentType;
		mPageNo = pageNo;
		mPageSize = pageSize;
	}

	public RetRepairList getRet() {
		return mRetRepairList;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_REPAIR + "/incident/getIncidentList";
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// Token and userId are both read from CacheUtils when the parameters are built, so the
		// fields set by setFixedParams play no part in the request.
		params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
		params.add(new BasicNameValuePair("incidentType", mIncidentType));
		params.add(new BasicNameValuePair("pageNo", mPageNo));
		params.add(new BasicNameValuePair("pageSize", mPageSize));
		CacheUtils.addStatParams(params);
		LogUtils.i(TAG, mUrl, params);
		return params;
	}

	@Override
	public void parseResponse(String res) {
		LogUtils.d(TAG, "response:" + res);
		try {
			// The result object is created before parsing, so malformed JSON leaves getRet
			// returning an empty RetRepairList rather than the previous result or null.
			mRetRepairList = new RetRepairList();
			JSONObject json = new JSONObject(res);
			mRetRepairList.setCode(json.optString("code"));
			mRetRepairList.setDescribe(json.optString("describe"));

			// If data is absent or is not an array, no list is set at all. Otherwise the list is
			// attached first and filled in place.
			JSONArray array = json.optJSONArray("data");
			if (array != null) {
				List<RetRepairList.IncidentInfo> list = new ArrayList<RetRepairList.IncidentInfo>();
				mRetRepairList.setList(list);
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.optJSONObject(i);
					// Entries that are not JSON objects are skipped, so the list can be shorter
					// than the array.
					if (object != null) {
						RetRepairList.IncidentInfo incidentInfo = new RetRepairList.IncidentInfo();

						// optString yields an empty string for any missing key, so an absent field
						// becomes "" rather than null.
						incidentInfo.setSubId(object.optString("subId"));
						incidentInfo.setBusId(object.optString("busId"));
						incidentInfo.setIncidentId(object.optString("incidentId"));
						incidentInfo.setSubject(object.optString("subject"));
						incidentInfo.setIncidentCode(object.optString("incidentCode"));
						incidentInfo.setBusinessCode(object.optString("businessCode"));
						incidentInfo.setDescription(object.optString("description"));
						incidentInfo.setAddr(object.optString("addr"));
						incidentInfo.setSubscribeTime(object.optString("subscribeTime"));
						incidentInfo.setIncidentState(object.optString("incidentState"));
						incidentInfo.setImgId(object.optString("imgId"));
						incidentInfo.setImg(parseImgInfo(object.optJSONObject("img")));
						incidentInfo.setUpNum(object.optString("upNum"));
						incidentInfo.setDownNum(object.optString("downNum"));
						incidentInfo.setAppraisalNum(object.optString("appraisalNum"));
						incidentInfo.setHeadImg(object.optString("headPhoto"));
						incidentInfo.setUserName(object.optString("userName"));
						incidentInfo.setSubscribeCode(object.optString("subscribeCode"));
						incidentInfo.setHeadPhoto(parseImgInfo(object.optJSONObject("headImg")));

						list.add(incidentInfo);
					}
				}
			}
			mRetRepairList.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Expects res to be a top-level JSON array of incidents, not the wrapped object that
	 * parseResponse reads, so code and describe stay unset. Gson reports bad JSON with its own
	 * unchecked exception.
	 */
	public RetRepairList parseListResponse(String res) throws JSONException {
		mRetRepairList = new RetRepairList();
		Gson gson = new Gson();
		java.lang.reflect.Type type = new TypeToken<List<RetRepairList.IncidentInfo>>() {
		}.getType();
		List<RetRepairList.IncidentInfo> list = gson.fromJson(res, type);
		mRetRepairList.setList(list);
		return mRetRepairList;
	}

	public String getAction() {
		return mAction;
	}

	/**
	 * Returns null when the nested image object is missing. Otherwise it returns an ImgInfo in
	 * which any absent key reads as an empty string.
	 */
	private RetRepairList.ImgInfo parseImgInfo(JSONObject implObj) {
		RetRepairList.ImgInfo info = null;
		if (implObj != null) {
			info = new RetRepairList.ImgInfo();
			info.setId(implObj.optString("id"));
			info.setImgPath(implObj.optString("imgPath"));
			info.setImgSpath(implObj.optString("imgSpath"));
			info.setImgDesc(implObj.optString("imgDesc"));
			info.setDocId(implObj.optString("docId"));
			info.setImgName(implObj.optString("imgName"));
		}

		return info;
	}

	@Override
	public void clear() {
		if (mRetRepairList != null) {
			mRetRepairList.clear();
			mRetRepairList = null;
		}
	}
}
