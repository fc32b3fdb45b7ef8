/*
 * Submits a product purchase with price, address and contact details, and parses the reply into a
 * RetFoodPay. The reply's data string carries a pay id and a subscribe id separated by a comma.
 * Callers set the user and product fields, and optionally the project and area, then call getUrl
 * and generateParams. They pass the reply body to parseResponse and read the result with getRet;
 * clear drops it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetFoodPay;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class FoodPayElement extends BaseElement {

	private final String TAG = "FoodPay";

	private String mAction;

	private String mUrl;

	@Deprecated
	private String mToken;

	private String mUserId;

	private String mProductId;
	private String mProductName;
	private String mPrice;
	private String mAddr;
	private String mContact;
	private String mMobile;
	/**
	 * Project and area default to "", so they are sent as empty values when setExtandParams is not
	 * called.
	 */
	private String mProjectId = "";
	private String mAreaId = "";

	private RetFoodPay mRetFoodPay;

	public FoodPayElement() {
		mAction = "Action.FoodPay" + System.currentTimeMillis();
	}

	public void setFixedParams(String userid, String token) {
		this.mToken = token;
		this.mUserId = userid;
	}
	public void setParams(String productId,String productName,String price,String addr,String contactUser,String mobile) {
		this.mProductId = productId;
		this.mProductName = productName;
		this.mPrice = price;
		this.mAddr = addr;
		this.mContact = contactUser;
		this.mMobile = mobile;
	}
	public void setExtandParams(String projectId, String areaId){
		this.mProjectId = projectId;
		this.mAreaId = areaId;
	}

	public RetFoodPay getRet() {
		return mRetFoodPay;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_FOOD + "/product/updateProductPrice";
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		// userId comes from setFixedParams, while the token is read from CacheUtils rather than
		// from mToken.
		param.add(new BasicNameValuePair("userId", mUserId));
		param.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		param.add(new BasicNameValuePair("productId", mProductId));
		param.add(new BasicNameValuePair("productName", mProductName));
		param.add(new BasicNameValuePair("price", mPrice));
		param.add(new BasicNameValuePair("addr", mAddr));
		param.add(new BasicNameValuePair("contactUser", mContact));
		param.add(new BasicNameValuePair("mobile", mMobile));
		// source is always sent as "2".
		param.add(new BasicNameValuePair("source","2"));
		param.add(new BasicNameValuePair("projectId",mProjectId));
		param.add(new BasicNameValuePair("areaId",mAreaId));
		CacheUtils.addStatParams(param);
		// mUrl is only set by getUrl, so the log shows null unless getUrl ran first.
		LogUtils.i(TAG,mUrl, param);
		return param;
	}

	// "data" holds "payId,subscribeId"
	@Override
	public void parseResponse(String result) {
		LogUtils.d(TAG, "response:" + result);
		try {
			// A new result is created before parsing, so malformed JSON leaves getRet returning a
			// fresh, mostly empty object.
			mRetFoodPay = new RetFoodPay();
			JSONObject obj = new JSONObject(result);
			mRetFoodPay.setCode(obj.optString("code"));
			mRetFoodPay.setDescribe(obj.optString("describe"));
			// optString returns "" for a missing key, so the check below treats a missing data
			// field and "" alike.
			String data = obj.optString("data");
			if(data != null && !data.equals("")){
				// Splits at the first comma. For example, "12,34" gives pay id "12" and subscribe
				// id "34", and "12,34,56" gives subscribe id "34,56". With no comma, neither id is
				// set.
				int index = data.indexOf(",");
				if(index != -1){
					mRetFoodPay.setPayId(data.substring(0, index));
					mRetFoodPay.setSubscribeId(data.substring(index+1));
				}
			}
			// Only reached when parsing succeeded; a JSONException just prints its stack trace.
			mRetFoodPay.print();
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
		// Clears the parsed data and drops the reference, so getRet returns null until the next
		// parse.
		if (mRetFoodPay != null) {
			mRetFoodPay.clear();
			mRetFoodPay = null;
		}
	}
}
