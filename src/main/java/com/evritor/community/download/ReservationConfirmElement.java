/*
 * Collects the fields of a reservation, one setter each, and sends them with the cached token to
 * the welfare server's reserveNow path. Every field is sent even when unset, as a pair with a null
 * value; only type has a default. The reply is not parsed, and there is no state to clear.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ReservationConfirmElement extends BaseElement {

	private String mUrl;
	private final String TAG = "ReservationConfirmElement";
	private String mAction;
	private String name;
	private String sex;
	private String periodId;
	private String cellPhone;
	private String seatTime;
	private String note;
	private String size;
	private String enterpriseId;
	private String type = "2" ; // 为他人预约   1：为他人预约， 2：自己预约

	/**
	 * The action is a fixed prefix plus the construction time in milliseconds.
	 */
	public ReservationConfirmElement() {
		mAction = "Action.ReservationConfirmElement" + System.currentTimeMillis();
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_WELFARE + "/reservation/reserveNow/";
		return mUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setSize(String size) {
		this.size = size;
	}
	
	public void setCellPhone(String cellPhone) {
		this.cellPhone = cellPhone;
	}

	public void setPeriodId(String periodId) {
		this.periodId = periodId;
	}

	public void setSeatTime(String seatTime) {
		this.seatTime = seatTime;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setEnterpriseId(String enterpriseId) {
		this.enterpriseId = enterpriseId;
	}

	/**
	 * true selects "1" and false selects "2"; if this is never called, the default "2" is sent.
	 */
	public void setType(boolean b){
		if(b){
			this.type = "1";
		} else{
			this.type = "2";
		}
	}

	@Override
	public List<NameValuePair> generateParams() {
		// Pairs are added in a fixed order, and CacheUtils.addStatParams runs last, so anything it
		// adds follows the reservation fields.
		List<NameValuePair> params = new ArrayList<>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("name", name));
		params.add(new BasicNameValuePair("sex", sex));
		params.add(new BasicNameValuePair("size", size));
		params.add(new BasicNameValuePair("cellPhone", cellPhone));
		params.add(new BasicNameValuePair("periodId", periodId));
		params.add(new BasicNameValuePair("seatTime", seatTime));
		params.add(new BasicNameValuePair("note", note));
		params.add(new BasicNameValuePair("enterpriseId", enterpriseId));
		params.add(new BasicNameValuePair("type", type));
		CacheUtils.addStatParams(params);
		return params;
	}

	@Override
	public void parseResponse(String res) {
	}

	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
	}
}
