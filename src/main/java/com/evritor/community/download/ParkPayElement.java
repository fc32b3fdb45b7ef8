/*
 * Builds the parking payment request from the nine values given to setParams and reads the
 * comma-separated reply into a RetParkPay. generateParams sends these values together with the
 * cached token and the statistics fields. parseResponseData, not the empty parseResponse, fills
 * the result that getRet returns.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetParkPay;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 停车缴费
 */
public class ParkPayElement extends BaseElement {
	private final String TAG = "ParkPay";
	@Deprecated
	private String mToken;
	private String mParkingId;
	private String mCarPlate;
	private String mPayPrice;
	private String mSubject;
	private String mDescription;
	private String mOrderID;
	private String mParkingAddr;
	private String mBegTime;
	private String mEndTime;
	private String mUrl;
	private String mAction = "Action.ParkPay" + System.currentTimeMillis();
	
	// 关于返回结果的封装
	private RetParkPay mRet;

	public ParkPayElement() {
		;
	}

	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;		
	}

	/**
	 * Each value is stored as given and sent under the parameter name used in generateParams; the
	 * parking address goes out as addr.
	 */
	public void setParams(String mParkingId, String mCarPlate, String mPayPrice,
			String mSubject, String mDescription, String mOrderID, String mParkingAddr,
			String mBegTime, String mEndTime) {
		this.mParkingId = mParkingId;
		this.mCarPlate = mCarPlate;
		this.mPayPrice = mPayPrice;
		this.mSubject = mSubject;
		this.mDescription = mDescription;
		this.mOrderID = mOrderID;
		this.mParkingAddr = mParkingAddr;
		this.mBegTime = mBegTime;
		this.mEndTime = mEndTime;
	}

	// 关于返回结果的相关函数
	public RetParkPay getRet() {
		return mRet;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_PARKING + "/parking/getParkingPayNew";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("parkingId", mParkingId));
		params.add(new BasicNameValuePair("carPlate", mCarPlate));
		params.add(new BasicNameValuePair("payPrice", mPayPrice));
		params.add(new BasicNameValuePair("subject", mSubject));
		params.add(new BasicNameValuePair("description", mDescription));
		params.add(new BasicNameValuePair("orderID", mOrderID));
		params.add(new BasicNameValuePair("addr", mParkingAddr));
		params.add(new BasicNameValuePair("begTime", mBegTime));
		params.add(new BasicNameValuePair("endTime", mEndTime));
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
		mRet = new RetParkPay();
		
		// Fields are read by position: pay id, order id, actual price, then free flag. For
		// example, "P1,O9,12.50,0" sets all four, while "P1,O9" leaves price and free flag unset.
		// Because split drops trailing empty pieces, "P1,,," sets only the pay id.
		String[] string = response.split(",");
		if (string != null) {
			if (string.length > 0)
				mRet.setPayId(string[0]);
			if (string.length > 1)
				mRet.setOrderId(string[1]);
			if (string.length > 2)
				mRet.setActualPrice(string[2]);
			if (string.length > 3)
				mRet.setIsFree(string[3]);
		}
		mRet.print();
	}

}
