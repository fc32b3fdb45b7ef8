/*
 * Requests one incident's detail from the subscribe server's getIncidentNew path, by sub id and
 * incident type. parseListResponse decodes the reply into a new RepairSubscribeDetail holding the
 * subscribes model and the appraisal list. The element keeps no parsed state, so parseResponse and
 * clear are empty and the caller owns the returned object.
 */
package com.evritor.community.download;

import com.evritor.community.data.RepairSubscribeDetail;
import com.evritor.community.data.RepairSubscribeDetailModle;
import com.evritor.community.data.RetSubscribeDetails;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class RepairYgxyDetailElement extends BaseElement {

	public static final String TYPE_INCIDENT_REPAIR = "repair";
	public static final String TYPE_INCIDENT_COMPLAIN = "cmplain";
	@Deprecated
	private String mToken;
	private String mSubId;
	private String mUrl;
	private String incidentType;
	private final String TAG = "RepairDetailElement";
	private String mAction;

	public RepairYgxyDetailElement() {
		// The action is a fixed prefix plus the millisecond clock at construction.
		this.mAction = "Action.RepairDetail" + System.currentTimeMillis();
	}

	public void setFixedParams(String token) {
		mToken = token;
	}

	/**
	 * type is sent as incidentType; use the TYPE_INCIDENT_* values above.
	 */
	public void setParams(String subId, String type) {
		mSubId = subId;
		incidentType = type;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_SUBSCRIBE + "/incident/getIncidentNew";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The token is read from CacheUtils when the parameters are built, not from the field set
		// by setFixedParams.
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("subId", mSubId));
		params.add(new BasicNameValuePair("incidentType", incidentType));
		CacheUtils.addStatParams(params);
		LogUtils.d(TAG, "params:" + params.toString());
		return params;
	}

	@Override
	public void parseResponse(String res) {

	}

	public RepairSubscribeDetail parseListResponse(String res) throws Exception {

		RepairSubscribeDetail mRetSubscribeDetails = new RepairSubscribeDetail();
		Gson gson = new Gson();

		JSONObject detailsObj;
		String subscribes;
		RepairSubscribeDetailModle detailsInfo;

		detailsObj = new JSONObject(res);
		// A missing subscribes or appraisal key gives an empty string from optString, which Gson
		// turns into null for that part.
		subscribes = detailsObj.optString("subscribes");
		detailsInfo = gson.fromJson(subscribes, RepairSubscribeDetailModle.class);
		mRetSubscribeDetails.setSubscribeDetailModle(detailsInfo);

		String appraisal = detailsObj.optString("appraisal");
		java.lang.reflect.Type type = new TypeToken<List<RetSubscribeDetails.AppraisalInfo>>() {
		}.getType();
		// appraisal must be JSON array text. The anonymous TypeToken keeps the AppraisalInfo
		// element type for Gson.
		List<RetSubscribeDetails.AppraisalInfo> list = gson.fromJson(appraisal, type);
		mRetSubscribeDetails.setAppraisalInfos(list);

		return mRetSubscribeDetails;
	}

	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {

	}
}
