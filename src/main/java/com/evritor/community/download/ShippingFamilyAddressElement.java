/*
 * Adds, edits or deletes a community family address on the SERVER_PERSONAL host, with
 * operationType choosing both the endpoint and which fields are posted. Callers fill the fields
 * through the setters and set the operation. The network layer then calls getUrl and then
 * generateParams, where mUrl is used only in the log line. The proc, city and district values are
 * each sent as a code and name pair beside the short and full address. parseResponse and clear are
 * empty, so the element keeps no result.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 社区家庭地址
 *
 */
public class ShippingFamilyAddressElement extends BaseElement {
	/**
	 * 操作类型
	 */
	public final static int OPERATION_INSERT = 0;
	/**
	 * Update and delete share the update endpoint, and delete is told apart only by its
	 * parameters.
	 */
	public final static int OPERATION_UPDATE = 1;
	public final static int OPERATION_DELETE = 2;

	private final static String TAG = "ShippingFamilyAddressElement";
	private String mAction = "Action." + TAG + System.currentTimeMillis();

	private String mUrl;

	/**
	 * The id is sent only for update and delete; insert leaves it out.
	 */
	private String id;
	private String userName;
	private String userPhone;
	private String cellName;
	private String buildingId;
	private String areaId;
	private String projectId;
	private String procCode;
	private String procName;
	private String cityCode;
	private String cityName;
	private String districtCode;
	private String districtName;
	private String shortAddr;
	private String addr;
	/**
	 * The default is insert, and the setter accepts any int without checking it against the
	 * constants.
	 */
	private int operationType = 0;// 0添加，1编辑，2删除

	@Override
	public String getUrl() {
		// This compares with the literal 0, which equals OPERATION_INSERT. Every other value,
		// including OPERATION_DELETE, goes to updateFamilyPubAddress.
		if(operationType == 0){
			mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/insertFamilyAddress";
		}else{
			mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/updateFamilyPubAddress";
		}
		return mUrl;
	}
	
	public ShippingFamilyAddressElement() {
	}

	public void setOperationType(int operationType) {
		this.operationType = operationType;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public void setCellName(String cellName) {
		this.cellName = cellName;
	}

	public void setBuildingId(String buildingId) {
		this.buildingId = buildingId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public void setProcCode(String procCode) {
		this.procCode = procCode;
	}

	public void setProcName(String procName) {
		this.procName = procName;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setDistrictCode(String districtCode) {
		this.districtCode = districtCode;
	}

	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}

	public void setShortAddr(String shortAddr) {
		this.shortAddr = shortAddr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// Insert and update post all fourteen address fields. For example, operationType 1 with id
		// 8 sends those fields plus id=8.
		if (operationType == OPERATION_INSERT || operationType == OPERATION_UPDATE) {
			params.add(new BasicNameValuePair("userName", this.userName));
			params.add(new BasicNameValuePair("userPhone", this.userPhone));
			params.add(new BasicNameValuePair("cellName", this.cellName));
			params.add(new BasicNameValuePair("buildingId", this.buildingId));
			params.add(new BasicNameValuePair("areaId", this.areaId));
			params.add(new BasicNameValuePair("projectId", this.projectId));
			params.add(new BasicNameValuePair("procCode", this.procCode));
			params.add(new BasicNameValuePair("procName", this.procName));
			params.add(new BasicNameValuePair("cityCode", this.cityCode));
			params.add(new BasicNameValuePair("cityName", this.cityName));
			params.add(new BasicNameValuePair("districtCode", this.districtCode));
			params.add(new BasicNameValuePair("districtName", this.districtName));
			params.add(new BasicNameValuePair("shortAddr", this.shortAddr));
			params.add(new BasicNameValuePair("addr", this.addr));
			if (operationType == OPERATION_UPDATE) {
				params.add(new BasicNameValuePair("id", this.id));
			}
		} else {
			// Any other value, not only OPERATION_DELETE, lands here and sends just the id with
			// status 0. For example, operationType 2 with id 8 gives token, id=8 and status=0,
			// plus the stat params.
			params.add(new BasicNameValuePair("id", this.id));
			params.add(new BasicNameValuePair("status", "0"));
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

}
