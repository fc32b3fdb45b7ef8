/*
 * Requests one incident's detail from the subscribe server's getIncidentNewOrderEngine path and
 * decodes the reply into a fresh RepairSubscribeDetail on each parseListResponse call. Besides the
 * subscribes object and the appraisal list, it also reads the buttons and commentRecords arrays,
 * each converted by Gson with its own list type. Nothing is cached in the element, so
 * parseResponse and clear are empty and the caller keeps the returned object.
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

public class RepairDetailNewElement extends BaseElement {

	public static final String TYPE_INCIDENT_REPAIR = "repair";
	public static final String TYPE_INCIDENT_COMPLAIN = "cmplain";
	@Deprecated
	private String mToken;
	private String mSubId;
	private String mUrl;
	private String incidentType;
	private final String TAG = "RepairDetailNewElement";
	private String mAction;

	public RepairDetailNewElement() {
		this.mAction = "Action.RepairDetailNew" + System.currentTimeMillis();
	}

	public void setFixedParams(String token) {
		mToken = token;
	}

	/**
	 * type is sent as incidentType; the TYPE_INCIDENT_* constants hold the values for it.
	 */
	public void setParams(String subId, String type) {
		mSubId = subId;
		incidentType = type;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_SUBSCRIBE + "/incident/getIncidentNewOrderEngine";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The token comes from CacheUtils at call time rather than from setFixedParams.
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
		// Each section is pulled with optString, which renders a nested object or array as JSON
		// text for Gson and gives an empty string when the key is absent. Gson then returns null
		// for that section.
		subscribes = detailsObj.optString("subscribes");
		detailsInfo = gson.fromJson(subscribes, RepairSubscribeDetailModle.class);
		mRetSubscribeDetails.setSubscribeDetailModle(detailsInfo);

		String appraisal = detailsObj.optString("appraisal");
		java.lang.reflect.Type type = new TypeToken<List<RetSubscribeDetails.AppraisalInfo>>() {
		}.getType();
		List<RetSubscribeDetails.AppraisalInfo> list = gson.fromJson(appraisal, type);
		mRetSubscribeDetails.setAppraisalInfos(list);


		String buttons = detailsObj.optString("buttons");
		// The same type variable is reused for each section. Each TypeToken must match the section
		// being read, or Gson builds items of the wrong class.
		type = new TypeToken<List<RetSubscribeDetails.ButtonInfo>>() {
		}.getType();
		List<RetSubscribeDetails.ButtonInfo> buttonlist = gson.fromJson(buttons, type);
		mRetSubscribeDetails.setButtonList(buttonlist);




		String commentRecords = detailsObj.optString("commentRecords");

		type = new TypeToken<List<RetSubscribeDetails.CommentInfo>>() {
		}.getType();
		List<RetSubscribeDetails.CommentInfo> list1 = gson.fromJson(commentRecords, type);
		mRetSubscribeDetails.setCommentRecords(list1);

		return mRetSubscribeDetails;
	}

	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {

	}
}
