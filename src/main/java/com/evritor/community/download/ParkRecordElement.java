/*
 * Requests the parking record for one parking lot and car plate, and copies the flat JSON reply
 * into a RetParkRecord. The caller sets both ids through setParams before generateParams runs,
 * then hands the reply text to parseResponseData. The overridden parseResponse is empty, so
 * replies delivered only through it are not parsed. getRet exposes the last parsed record, and
 * that record is replaced on every parse.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetParkRecord;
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
 * 查询停车记录
 */
public class ParkRecordElement extends BaseElement {
	// tag
	private final String TAG = "ParkRecord";
	// api
	private String mUrl;
	private String mAction;
	// update param
	@Deprecated
	private String mToken;
	// get param
	private String mParkingId;
	private String mCarPlate;

	private RetParkRecord mRet;

	public ParkRecordElement() {
		// The timestamp suffix keeps this element's action name apart from those of elements
		// created at other milliseconds.
		mAction = "Action.ParkRecord" + System.currentTimeMillis();
	}

	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}

	public void setParams(String parkingId, String carPlate) {
		// Both values are sent as they are; if setParams is never called, both fields go out as
		// null values.
		this.mParkingId = parkingId;
		this.mCarPlate = carPlate;
	}

	public RetParkRecord getRet() {
		return mRet;
	}

	@Override
	public String getUrl() {
		// Stored for the request log in generateParams, which reads mUrl rather than calling
		// getUrl itself.
		mUrl = ConfigUtils.SERVER_PARKING + "/parking/getParkingRecord";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		pairs.add(new BasicNameValuePair("parkingId", mParkingId));
		pairs.add(new BasicNameValuePair("carPlate", mCarPlate));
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
			// A new result is created before the text is parsed, so a JSONException still leaves
			// getRet returning an empty record instead of stale data.
			mRet = new RetParkRecord();
			JSONObject object = new JSONObject(result);
			if (object != null) {
				RetParkRecord.ParkRecordInfo info = new RetParkRecord.ParkRecordInfo();

				// Each key is copied with optString, so a reply that lacks, say, "fee" yields an
				// empty fee string and does not raise an error.
				info.setPlate(object.optString("plate"));
				info.setStartDate(object.optString("startDate"));
				info.setEndDate(object.optString("endDate"));
				info.setFee(object.optString("fee"));
				info.setLastFee(object.optString("lastFee"));
				info.setOrderID(object.optString("orderID"));
				info.setOrderType(object.optString("orderType"));
				info.setOverTime(object.optString("overTime"));
				info.setProjectId(object.optString("projectId"));
				info.setRemark(object.optString("remark"));
				info.setParkingId(object.optString("parkingId"));
				info.setParkingName(object.optString("parkingName"));
				info.setParkingAddress(object.optString("parkingAddress"));
				info.setParkingDesc(object.optString("parkingDesc"));
				info.setNotice(object.optString("notice"));
				info.setReceivableMoney(object.optString("receivableMoney"));
				info.setDiscountMoney(object.optString("discountMoney"));
				// The info is attached only after all seventeen fields are filled, so readers of
				// mRet see the record complete.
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
