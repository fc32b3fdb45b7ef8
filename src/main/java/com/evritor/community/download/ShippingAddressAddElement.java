/*
 * Sends an add, edit or delete of a shipping address to the SERVER_PERSONAL host, with mType
 * choosing both the endpoint and the parameter set. Callers call setType and setParams, and then
 * the network layer calls getUrl before generateParams, because generateParams only logs mUrl.
 * parseResponseData stores a RetBase for getRet, while parseResponse and clear are empty.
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

public class ShippingAddressAddElement extends BaseElement {

	private final static String TAG = "ShippingAddressAdd";
	private String mAction = "Action." + TAG + System.currentTimeMillis();

	private String mUrl;
	private RetBase mRet;

	private String mName;
	private String mTel;
	private String mProjectId;
	private String mProjectName;
	private String mBuildingId;
	private String mAreaId;
	private String mAddr;
	private String mId;

	@Deprecated
	private String mToken;
	
	private String mStatus;

	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}

	/**
	 * Values other than 0, 1 and 2 are not rejected: they go to the update endpoint with the full
	 * field set and no id.
	 */
	private int mType = 0;// 0添加，1编辑，2删除

	public void setType(int type) {
		mType = type;
	}

	public void setParams(String name, String tel, String projectName,
			String projectId, String buildingId, String areaId, String addr,
			String id) {
		mName = name;
		mTel = tel;
		mProjectName = projectName;
		mProjectId = projectId;
		mBuildingId = buildingId;
		mAreaId = areaId;
		mAddr = addr;
		mId = id;
	}

	public RetBase getRet() {
		return mRet;
	}
	
	@Override
	public String getUrl() {
		// Only 0 selects insertAddress, so edit (1) and delete (2) both post to updateAddress.
		if(mType == 0){
			mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/insertAddress";
		}else{
			mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/updateAddress";
		}
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// Delete sends only the id with status 0. For example, type 2 with id 15 gives token,
		// id=15 and status=0, plus the stat params.
		if(mType == 2){
			params.add(new BasicNameValuePair("id", mId));
			params.add(new BasicNameValuePair("status", "0"));
		}else{
			params.add(new BasicNameValuePair("userName", mName));
			params.add(new BasicNameValuePair("userPhone", mTel));
			params.add(new BasicNameValuePair("cellName", mProjectName));
			params.add(new BasicNameValuePair("buildingId", mBuildingId));
			params.add(new BasicNameValuePair("areaId", mAreaId));
			params.add(new BasicNameValuePair("projectId", mProjectId));
			params.add(new BasicNameValuePair("addr", mAddr));
			// Edit reuses the add fields and appends the id of the record to change.
			if(mType == 1){
				params.add(new BasicNameValuePair("id", mId));
			}
		}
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
		// The RetBase is built from its fixed label alone, and getRet stays null until this method
		// runs.
		mRet = new RetBase("RetShippingAddressAdd");
	}

}
