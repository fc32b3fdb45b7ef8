/*
 * Adds, edits or removes one of the user's cars, with mType choosing the endpoint and the
 * parameters. setType and setParams should be called before getUrl, and getUrl before
 * generateParams, which logs mUrl. parseResponseData only creates a RetBase for getRet and reads
 * nothing from the reply.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetBase;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MyCarAddElement extends BaseElement {
	private final String TAG = "MyCarAdd";
	private String mUrl;
	// 获取action的方法，以"Action."+类名+系统时间戳"
	private String mAction = "Action.MyCarAdd" + System.currentTimeMillis();
	private RetBase mRet;
	
	@Deprecated
	private String mToken;
	private String mCarCode;
	private String mCarNo;
	private String mStatus;
	private String mId;

	/**
	 * Type 0 goes to insertCar with the code and number. Type 1 goes to updateCar with the code,
	 * number and id. Type 2 also goes to updateCar, but sends only the id and status "0".
	 */
	private int mType = 0;//0，添加 1，修改 2，删除

	public MyCarAddElement() {

	}
	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}
	
	public void setType(int type) {
		mType = type;
	}
	
	public void setParams(String carCode,String carNo,String id) {
		mCarCode = carCode;
		mCarNo = carNo;
		mId = id;
	}

	public RetBase getRet() {
		return mRet;
	}
	
	@Override
	public String getUrl() {
		// Any value other than 0, including unknown ones, selects updateCar.
		if(mType == 0) {
			mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/insertCar";
		} else {
			mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/updateCar";
		}
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// For removal the car code and number are left out; the record is named by id alone, with
		// status fixed to "0".
		if(mType == 2) {
			params.add(new BasicNameValuePair("id", mId));
			params.add(new BasicNameValuePair("status", "0"));
		} else {
			params.add(new BasicNameValuePair("carCode", mCarCode));
			params.add(new BasicNameValuePair("carNo", mCarNo));
			// Type 0 leaves mId out even if it was set.
			if(mType == 1) {
				params.add(new BasicNameValuePair("id", mId));
			}
		}
		
		CacheUtils.addStatParams(params);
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

	public void parseResponseData(String response) {
		LogUtils.d(TAG, "response:" + response);
		// getRet returns this fresh RetBase tagged "RetMyCarAdd"; no field of the reply is read
		// into it.
		mRet = new RetBase("RetMyCarAdd");
			
	}
}
