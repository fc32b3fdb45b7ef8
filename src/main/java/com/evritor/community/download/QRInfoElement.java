/*
 * Fetches the current user's QR certificate from the identity server and parses it into a
 * RetCertificate that getRet returns. The request carries only the token plus the shared
 * statistics params. parseResponse copies each field of the "data" object into a CertificateInfo,
 * and clear releases the result.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetCertificate;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class QRInfoElement extends BaseElement {
	private final String TAG = "QRInfo";
	@Deprecated
	private String mToken;
	/**
	 * This string has no timestamp suffix, so every instance reports the same action.
	 */
	private String mAction = "Action.QRInfo";
	private String mUrl;
	private RetCertificate mRetCertificate;

	@Deprecated
	public void setFixedParams(String token) {
		this.mToken = token;
	}

	public RetCertificate getRet() {
		return mRetCertificate;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_IDENTITY + "/pass/getQrInfo";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		CacheUtils.addStatParams(params);
		// mUrl is filled only by getUrl, so this logs null unless getUrl ran first.
		LogUtils.i(TAG, mUrl, params);
		return params;
	}


	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
		try {
			// A fresh RetCertificate replaces any earlier result before parsing. A reply that is
			// not valid JSON therefore still leaves a new, empty object.
			mRetCertificate = new RetCertificate();
			JSONObject ret = new JSONObject(response);
			mRetCertificate.setCode(ret.optString("code"));
			mRetCertificate.setDescribe(ret.optString("describe"));
			// optJSONObject yields null for a missing or non-object "data", which leaves
			// certificateInfo unset while code and describe are kept.
			JSONObject data = ret.optJSONObject("data");
			if (data != null) {
				RetCertificate.CertificateInfo info = new RetCertificate.CertificateInfo();
				mRetCertificate.setCertificateInfo(info);
				// Every field is read with optString, so absent keys become empty strings instead
				// of throwing.
				info.setId(data.optString("id"));
				info.setObjectType(data.optString("objectType"));
				info.setObjectId(data.optString("objectId"));
				info.setQrType(data.optString("qrType"));
				info.setQrNum(data.optString("qrNum"));
				info.setQrVal(data.optString("qrVal"));
				info.setEffTime(data.optString("effTime"));
				info.setLoseTime(data.optString("loseTime"));
				info.setValidTims(data.optString("validTims"));
				info.setUseTimes(data.optString("useTimes"));
				info.setSurTimes(data.optString("surTimes"));
				info.setPreUseTime(data.optString("preUseTime"));
				info.setGoUrl(data.optString("goUrl"));
				info.setgoType(data.optString("goType"));
				info.setGoPara(data.optString("goPara"));
				info.setStatus(data.optString("status"));
				info.setTimeStamp(data.optString("timeStamp"));
				info.setCreateBy(data.optString("createBy"));
				info.setCreateTime(data.optString("createTime"));
				info.setModifyBy(data.optString("modifyBy"));
				info.setModifyTime(data.optString("modifyTime"));
				info.setAuditDesc(data.optString("auditDesc"));
			}
			// print runs only when parsing reaches here without a JSONException.
			mRetCertificate.print();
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
		// The null check makes clear do nothing when no result is held.
		if (mRetCertificate != null) {
			mRetCertificate.clear();
			mRetCertificate = null;
		}
	}

}
