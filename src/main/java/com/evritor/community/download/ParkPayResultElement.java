/*
 * Builds the request that checks a parking payment by subscription id and turns the JSON reply
 * into a RetParkPayResult. A caller sets the id with setParams, then takes the endpoint from
 * getUrl and the form fields from generateParams. The caller must pass the server reply to
 * parseResponseData, because parseResponse leaves it untouched. The parsed result is then read
 * back through getRet.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetParkPayResult;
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
 * 查询停车支付结果
 */
public class ParkPayResultElement extends BaseElement {
	// tag
	private final String TAG="ParkPayResult";
	// api
	private String mUrl;
	private String mAction;
	
	// update param
	@Deprecated
	private String mToken;
	// get param
	private String mSubId;
	
	private RetParkPayResult mRet;
	
	public ParkPayResultElement(){
		// The millisecond suffix gives elements created at different moments different action
		// names.
		mAction = "Action.ParkPayResult"+System.currentTimeMillis();
	}
	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}
	
	public void setParams(String subId){
		this.mSubId=subId;
	}
	
	public RetParkPayResult getRet(){
		return mRet;
	}

	@Override
	public String getUrl() {
		// The URL is kept in a field as well as returned because generateParams logs mUrl, so
		// getUrl has to run first for that log to show the endpoint.
		mUrl = ConfigUtils.SERVER_PARKING+ "/parking/checkPayResult";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		pairs.add(new BasicNameValuePair("subId", mSubId));
		CacheUtils.addStatParams(pairs);
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, pairs));
		return pairs;
	}

	@Override
	public void parseResponse(String result) {	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {		
	}
	
	public void parseResponseData(String result){
		LogUtils.d(TAG, "response:" + result);
		// parse ret
		try {
			// mRet is replaced before parsing starts, so after a malformed reply getRet returns a
			// fresh result with no info, not the previous one.
			mRet = new RetParkPayResult();
			JSONObject object=new JSONObject(result);
			if(object!=null){
				RetParkPayResult.ParkPayResult info=new RetParkPayResult.ParkPayResult();
				// optString yields an empty string for a missing key, so an absent field is stored
				// as empty text.
				info.setPayResult(object.optString("payResult"));
				info.setSubscribeStatusStr(object.optString("subscribeStatusStr"));
				info.setFailTips(object.optString("failTips"));
				info.setRefundTips(object.optString("refundTips"));
				info.setCustomerTel(object.optString("customerTel"));
				mRet.setInfo(info);
			}
			// print
			mRet.print();
		} catch (JSONException ex) {
			ex.printStackTrace();
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	
}
