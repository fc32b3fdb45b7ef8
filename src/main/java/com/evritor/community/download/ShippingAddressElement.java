/*
 * Fetches one page of the user's shipping addresses from the SERVER_PERSONAL host and turns the
 * JSON array reply into a RetShippingAddress list. setFixedParams supplies the user id and
 * setParams supplies the page. getUrl should run before generateParams so that the logged request
 * shows the address. Results come through parseResponseData and getRet, and parseResponse and
 * clear are empty, so each new parse replaces the old result.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetShippingAddress;
import com.evritor.community.data.RetShippingAddress.ShippingAddressInfo;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShippingAddressElement extends BaseElement {

	private final static String TAG = "ShippingAddress";
	private String mAction = "Action." + TAG + System.currentTimeMillis();

	private String mUrl;
	private RetShippingAddress mRetShippingAddress;

	private String userId;
	private String pageIndex;
	private String pageSize;
	@Deprecated
	private String mToken;

	/**
	 * Only userId reaches the request; the token that is sent is read from CacheUtils.
	 */
	public void setFixedParams(String userId, String token) {
		this.userId = userId;
		mToken = token;
	}

	public void setParams(String pageIndex, String pageSize) {
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}

	public RetShippingAddress getRet() {
		return mRetShippingAddress;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/getUserAddressList";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("userId", userId));
		// The page index is sent under the name pageNo.
		params.add(new BasicNameValuePair("pageNo", pageIndex));
		params.add(new BasicNameValuePair("pageSize", pageSize));
		//供统计用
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
		try {
			// The result is created before parsing, so a reply that is not a JSON array still
			// leaves a result object, but its list was never set.
			mRetShippingAddress = new RetShippingAddress();
			JSONArray data = new JSONArray(response);
			if (data != null) {
				List<ShippingAddressInfo> shippingList = new ArrayList<ShippingAddressInfo>();
				// The list is attached before the loop. If a later element is not an object and
				// getJSONObject throws, the entries read so far stay in the result.
				mRetShippingAddress.setList(shippingList);
				for (int i = 0; i < data.length(); i++) {
					JSONObject json = data.getJSONObject(i);
					if(json != null){
						ShippingAddressInfo shippInfo = new ShippingAddressInfo();
						// optString turns each missing key into an empty string, so no field here
						// is set to null.
						shippInfo.setId(json.optString("id"));
						shippInfo.setUserName(json.optString("userName"));
						shippInfo.setUserPhone(json.optString("userPhone"));
						shippInfo.setCellName(json.optString("cellName"));
						shippInfo.setProjectId(json.optString("projectId"));
						shippInfo.setAddr(json.optString("addr"));
						shippInfo.setViewAddList(json.optString("viewAddList"));
						shippInfo.setBuildingId(json.optString("buildingId"));
						shippInfo.setAreaId(json.optString("areaId"));
						
						shippingList.add(shippInfo);
					}
				}
			}
			mRetShippingAddress.print();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
