/*
 * Looks up the parking lot belonging to a project and stores one ParkInfo built from a flat JSON
 * reply. The caller sets the project id, builds the request from getUrl and generateParams, then
 * passes the reply to parseResponseData and reads the result with getRet. parseResponse is empty,
 * so the reply has to go through parseResponseData.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetParking;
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

/**
 * 查询停车场
 */
public class ParkingElement extends BaseElement {
	// tag
	private final String TAG = "Parking";
	// api
	private String mUrl;
	private String mAction;

	// update param
	@Deprecated
	private String mToken;
	// get param
	private String mProjectId;

	private RetParking mRet;

	public ParkingElement() {
		// Action names end with the creation time, so elements made at different milliseconds do
		// not share one.
		mAction = "Action.Parking" + System.currentTimeMillis();
	}

	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}

	public void setParams(String projectId) {
		this.mProjectId = projectId;
	}

	public RetParking getRet() {
		return mRet;
	}

	@Override
	public String getUrl() {
		// mUrl is assigned here and read by the log line in generateParams.
		mUrl = ConfigUtils.SERVER_PARKING + "/parking/getParkingByProject";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// The project id is null if setParams was never called, and it is then sent as a null
		// value.
		pairs.add(new BasicNameValuePair("projectId", mProjectId));
		CacheUtils.addStatParams(pairs);
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, pairs));
		return pairs;
	}

	@Override
	public void parseResponse(String result) {
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
	}

	public void parseResponseData(String result) {
		LogUtils.d(TAG, "response:" + result);
		// parse ret
		try {
			// A new result is set before parsing, so after bad input getRet returns an empty
			// result rather than the previous lot.
			mRet = new RetParking();
			JSONObject object = new JSONObject(result);
			if(object!=null){
				RetParking.ParkInfo info=new RetParking.ParkInfo();
				// optString gives empty text for a missing key, so a reply without "parkingDesc"
				// leaves that description empty.
				info.setId(object.optString("id"));
				info.setProjectId(object.optString("projectId"));
				info.setParkingId(object.optString("parkingId"));
				info.setParkingName(object.optString("parkingName"));
				info.setParkingAddress(object.optString("parkingAddress"));
				info.setParkingDesc(object.optString("parkingDesc"));
				mRet.setInfo(info);
			}
			// print
			mRet.print();
		} catch (JSONException ex) {
			ex.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
