/*
 * Builds the purchase request for a service product on the home server. setParams takes ten
 * strings in one call: the product id and info, contact details, a remark, hotel check-in and
 * check-out dates, room type and classification. generateParams sends these with the cached
 * project id and token. It logs the whole request, using mUrl from getUrl, before returning the
 * list. parseResponse and clear are empty, so the element keeps nothing from the reply.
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

public class CommitElement extends BaseElement {
	private final String TAG = "CommitElement";
	private String mAction = "Action.CommitElement"
			+ System.currentTimeMillis();
	private String id;
	private String productInfo;
	private String contactName;
	private String contactTel;
	private String contactCompany;
	private String remark;
	private String checkinDate;
	private String checkoutDate;
	private String roomType;
	private String productClassify;
	private String mUrl;

	public CommitElement() {

	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_HOME + "/serviceProduct/buyServiceProduct";
		return mUrl;
	}

	/**
	 * All ten arguments are strings matched by position, so swapping two of them still compiles;
	 * each caller must pass them in exactly this order.
	 */
	public void setParams(String id, String productInfo, String contactName,
			String contactTel, String contactCompany, String remark,
			String checkinDate, String checkoutDate, String roomType,
			String productClassify) {
		this.id = id;
		this.productInfo = productInfo;
		this.contactName = contactName;
		this.contactTel = contactTel;
		this.contactCompany = contactCompany;
		this.remark = remark;
		this.checkinDate = checkinDate;
		this.checkoutDate = checkoutDate;
		this.roomType = roomType;
		this.productClassify = productClassify;
	}

	@Override
	public List<NameValuePair> generateParams() {
		// The project id and token go in first, then the ten caller values, and only then is the
		// list passed to CacheUtils.addStatParams.
		List<NameValuePair> lstNameValuePairs = new ArrayList<NameValuePair>();
		lstNameValuePairs.add(new BasicNameValuePair("projectId",
				CacheUtils.getProjectId()));
		lstNameValuePairs.add(new BasicNameValuePair("token",
				CacheUtils.getToken()));
		lstNameValuePairs.add(new BasicNameValuePair("id", id));
		lstNameValuePairs.add(new BasicNameValuePair(
				"productInfo", productInfo));
		lstNameValuePairs.add(new BasicNameValuePair(
				"contactName", contactName));
		lstNameValuePairs.add(new BasicNameValuePair("contactTel",
				contactTel));
		lstNameValuePairs.add(new BasicNameValuePair("contactCompany",
				contactCompany));
		lstNameValuePairs.add(new BasicNameValuePair("remark", remark));
		// The two dates use the dotted keys "hotelParams.checkinDate" and
		// "hotelParams.checkoutDate", while roomType and the other values keep plain top-level
		// keys.
		lstNameValuePairs.add(new BasicNameValuePair(
				"hotelParams.checkinDate", checkinDate));
		lstNameValuePairs.add(new BasicNameValuePair(
				"hotelParams.checkoutDate", checkoutDate));
		lstNameValuePairs.add(new BasicNameValuePair("roomType",
				roomType));
		lstNameValuePairs.add(new BasicNameValuePair(
				"productClassify", productClassify));
		CacheUtils.addStatParams(lstNameValuePairs);
		LogUtils.d(TAG,
				"request:" + Utils.getRequest(mUrl, lstNameValuePairs));
		return lstNameValuePairs;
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
