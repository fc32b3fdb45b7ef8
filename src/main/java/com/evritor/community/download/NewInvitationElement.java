/*
 * Builds the form request that saves a new visitor invitation and reads the server's reply.
 * Callers fill the core fields with setFixedParams and setParams, then opt into the parking, car,
 * lift and LED sections through the setExtra* methods, each of which raises its own flag.
 * generateParams sends a section's fields only when that section's flag is set. getUrl stores the
 * endpoint in mUrl, which generateParams also logs. Either parseResponse (JSON) or
 * parseResponseStr (comma-separated text) fills mRetNewInvitation, which is read through getRet
 * and released by clear.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetNewInvitation;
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

public class NewInvitationElement extends BaseElement{
	private final String TAG = "NewInvitation";
	@Deprecated
	private String mToken;
	private String mUserId;
	private String mSubject;
	private String mGuest;
	private String mGuestPhone;
	private String mNumber;
	private String mTime;
	private String mAddrId;
	private String mBuildId;
	private String mAddr;
	private String mContactPerson;
	private String mContactPhone;
	private String mProjectId;
	private String mConciergeService;
	private boolean openParking;
	private String mParking;
	private boolean openCar;
	private String mSubTime;
	private String mFromAddr;
	private String mToAddr;
	private String mCarLevel;
	private String mStatus;
	private boolean openLift;
	private String mConcierge;
	private boolean openLed;
	private String mVisitCompany;
	private String mVistLeader;
	private String mCompany;
	private String mRemark;
	private String mUrl;
	
	/**
	 * The action name carries the construction time in milliseconds, so it belongs to this
	 * instance rather than being one fixed string shared by every request.
	 */
	private String mAction = "Action.NewInvitation" + System.currentTimeMillis();
	private String mCause;
	private String isShowInviter;
	
	//关于返回结果的封装
	private RetNewInvitation mRetNewInvitation;
	
	public NewInvitationElement() {
		;
	}
	
	public void setFixedParams(String token, String userId) {
		mToken = token;
		mUserId = userId;
	}
	
	public void setParams(String subject, String guest, String guestPhone, String number, 
			String time, String addrId, String buildId, String addr, String contactPerson, String contactPhone, String projectId,String cause,String isShowInviter) {
		mSubject = subject;
		mGuest = guest;
		mGuestPhone = guestPhone;
		mNumber = number;
		mTime = time;
		mAddrId = addrId;
		mBuildId = buildId;
		mAddr = addr;
		mContactPerson = contactPerson;
		mContactPhone = contactPhone;
		mProjectId = projectId;
		// All four section flags are reset here and set only by their setExtra* methods. setParams
		// must therefore run before any setExtra* call, or the extra sections it cleared are
		// silently left out of the request.
		openParking = false;
		openCar = false;
		openLift = false;
		openLed = false;
		this.mCause=cause;
		this.isShowInviter = isShowInviter;
	}
	
	/**
	 * Stores "1" for true and "0" for false. setParams does not touch this value, so until this
	 * method is called the conciergeService parameter carries null.
	 */
	public void setExtraConcierge(boolean isServer){
		if(isServer)
			mConciergeService = "1";
		else
			mConciergeService = "0";
		
	}
	
	public void setExtraParking(String plateNo) {
		openParking = true;
		mParking = plateNo;
	}
	
	public void setExtraRentCar(String subTime, String fromAddr, String toAddr, String carLevel, String status) {
		openCar = true;
		mSubTime = subTime;
		mFromAddr = fromAddr;
		mToAddr = toAddr;
		mCarLevel = carLevel;
		mStatus = status;
	}
	
	/**
	 * Takes no arguments because the lift section always sends concierge as "1".
	 */
	public void setExtraLift() {
		openLift = true;
		mConcierge = "1";
	}

	public void setExtraLed(String visitCompany, String vistLeader, String company, String remark) {
		openLed = true;
		mVisitCompany = visitCompany;
		mVistLeader = vistLeader;
		mCompany = company;
		mRemark = remark;		
	}
	
	
	//关于返回结果的相关函数
	public RetNewInvitation getRet() {
		return mRetNewInvitation;
	}
	
	@Override
	public String getUrl() {
		// mUrl is assigned only here. The request logged by generateParams therefore shows the URL
		// from the last getUrl call, or null if getUrl has not run yet.
		mUrl = ConfigUtils.SERVER_IDENTITY + "/invitation/saveInvitationNew";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The token comes from CacheUtils at the moment the request is built, not from the value
		// given to setFixedParams.
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("sub.subject", mSubject));
		params.add(new BasicNameValuePair("subInv.guest", mGuest));
		params.add(new BasicNameValuePair("subInv.guestPhone", mGuestPhone));
		params.add(new BasicNameValuePair("subInv.numberPeople", mNumber));
		params.add(new BasicNameValuePair("sub.subTime", mTime));
		params.add(new BasicNameValuePair("subInv.areaId", mAddrId));
		params.add(new BasicNameValuePair("subInv.buildId", mBuildId));
		params.add(new BasicNameValuePair("sub.addr", mAddr));
		params.add(new BasicNameValuePair("sub.projectId", mProjectId));
		params.add(new BasicNameValuePair("subInv.contactPerson", mContactPerson));
		params.add(new BasicNameValuePair("subInv.contactPhone", mContactPhone));
		params.add(new BasicNameValuePair("subInv.conciergeService", mConciergeService));
		params.add(new BasicNameValuePair("sub.userId", mUserId));
		params.add(new BasicNameValuePair("sub.source","2"));
		params.add(new BasicNameValuePair("subInv.description", this.mCause));
		params.add(new BasicNameValuePair("subInv.isShowInviter", this.isShowInviter));
		// The optional sections follow, each guarded by its flag. For example, after setParams and
		// only setExtraParking(plate), the list gains subInv.parking but none of the subcar,
		// concierge or subscr entries.
		if(openParking) {
			params.add(new BasicNameValuePair("subInv.parking", mParking));
		}
		if(openCar) {
			params.add(new BasicNameValuePair("subcar.subTime", mSubTime));
			params.add(new BasicNameValuePair("subcar.fromAddr", mFromAddr));
			params.add(new BasicNameValuePair("subcar.toAddr", mToAddr));
			params.add(new BasicNameValuePair("subcar.carLevel", mCarLevel));
			params.add(new BasicNameValuePair("subcar.status", mStatus));
		}
		if(openLift) {
			params.add(new BasicNameValuePair("subInv.concierge", mConcierge));
		}
		if(openLed) {
			params.add(new BasicNameValuePair("subscr.visitCompany", mVisitCompany));
			params.add(new BasicNameValuePair("subscr.vistLeader", mVistLeader));
			params.add(new BasicNameValuePair("subscr.company", mCompany));
			params.add(new BasicNameValuePair("subscr.remark", mRemark));
		}
		// The shared statistics parameters are appended after all request fields, so they come
		// last in the list.
		CacheUtils.addStatParams(params);
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
		
		return params;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
      try {
			// The result object is created before parsing. If a JSONException is thrown, getRet
			// returns this empty result rather than the previous one.
			mRetNewInvitation = new RetNewInvitation();
			JSONObject jsonObject = new JSONObject(response);
			// optString yields "" for absent keys, so a reply without a data key leaves an empty
			// id.
			mRetNewInvitation.setCode(jsonObject.optString("code"));
			mRetNewInvitation.setDescribe(jsonObject.optString("describe"));
			mRetNewInvitation.setId(jsonObject.optString("data"));
			mRetNewInvitation.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	

	/**
	 * Fills id, pay id and price, in that order, from a comma-separated reply. For example,
	 * "12,P7,30" sets all three and "12,P7" leaves price unset. A null or empty reply sets all
	 * three to "".
	 */
	public void parseResponseStr(String response) {
		mRetNewInvitation = new RetNewInvitation();
		if (response != null && !response.equals("")) {
			// String.split drops trailing empty pieces, so "12,," yields one element and only the
			// id is set.
			String[] string = response.split(",");
			if (string == null) {
				mRetNewInvitation.setId("");
				mRetNewInvitation.setPayId("");
				mRetNewInvitation.setPrice("");
			} else {
				if (string.length >= 1)
					mRetNewInvitation.setId(string[0]);
				if (string.length >= 2)
					mRetNewInvitation.setPayId(string[1]);
				if (string.length >= 3)
					mRetNewInvitation.setPrice(string[2]);
			}
		} else {
			mRetNewInvitation.setId("");
			mRetNewInvitation.setPayId("");
			mRetNewInvitation.setPrice("");
		}
	}
	

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		// Releases the result; getRet then returns null until the next parse.
		if(mRetNewInvitation != null) {
			mRetNewInvitation.clear();
			mRetNewInvitation = null;
		}
	}

}
