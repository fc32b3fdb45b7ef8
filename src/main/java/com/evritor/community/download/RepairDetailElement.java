/*
 * Requests one incident's detail from the subscribe server's getIncident path, by sub id and
 * incident type, and decodes the reply through parseListResponse. That method reads a subscribes
 * object and an appraisal array and packs both into a new RepairSubscribeDetail on each call.
 * Nothing is stored in the element, so parseResponse and clear do nothing and the caller keeps the
 * returned object.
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

public class RepairDetailElement extends BaseElement {

	public static final String TYPE_INCIDENT_REPAIR = "repair";
	public static final String TYPE_INCIDENT_COMPLAIN = "cmplain";
	@Deprecated
	private String mToken;
	private String mSubId;
	private String mUrl;
	private String incidentType;
	private final String TAG = "RepairDetailElement";
	private String mAction;

	public RepairDetailElement() {
		this.mAction = "Action.RepairDetail" + System.currentTimeMillis();
	}

	public void setFixedParams(String token) {
		mToken = token;
	}

	/**
	 * subId and type are sent as the subId and incidentType parameters; the TYPE_INCIDENT_*
	 * constants above are the values for type.
	 */
	public void setParams(String subId, String type) {
		mSubId = subId;
		incidentType = type;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_SUBSCRIBE + "/incident/getIncident";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The token is read from CacheUtils, so the token given to setFixedParams is not sent.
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
		// optString turns the nested object back into JSON text for Gson. A missing key gives an
		// empty string, which Gson maps to null, so the detail model is set to null.
		subscribes = detailsObj.optString("subscribes");
		detailsInfo = gson.fromJson(subscribes, RepairSubscribeDetailModle.class);
		mRetSubscribeDetails.setSubscribeDetailModle(detailsInfo);

		String appraisal = detailsObj.optString("appraisal");
		java.lang.reflect.Type type = new TypeToken<List<RetSubscribeDetails.AppraisalInfo>>() {
		}.getType();
		// appraisal must be JSON array text. The anonymous TypeToken keeps the AppraisalInfo
		// element type, so Gson builds typed items rather than plain maps.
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
