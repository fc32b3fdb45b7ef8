/*
 * Collects the fields of a repair request or complaint and posts them, together with the cached
 * token and user id, to the repair server's insertIncidentNew endpoint. Setters fill the fields,
 * and generateParams reads them, with incidentType deciding which extra fields go out.
 * parseResponse and clear are empty, so this object keeps no result from the reply.
 */
package com.evritor.community.download;

import android.text.TextUtils;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ReleaseRepairOrComplainElement extends BaseElement {

	@Deprecated
	private String mToken;
	private String mArcheivType; //档案类型
	private String mUrl;
	private final String TAG = "ReleaseRepairOrComplainElement";
	private String mAction;

	/**
	 * generateParams compares incidentType only against TYPE_RELEASE_REPAIR. Any other value,
	 * TYPE_RELEASE_COMPLAIN included, takes the complaint branch.
	 */
	public static final String TYPE_RELEASE_REPAIR = "Repair";
	public static final String TYPE_RELEASE_COMPLAIN = "Cmplain";

	
	// 项目id
	private String projectId;

	// 地址
	private String addr;

	// 真实小区id
	private String areaId;

	// 楼栋id
	private String buildId;

	// 申请类型 【Repair：报修;Cmplain：投诉】
	private String incidentType;

	// 联系人
	private String subject;

	//报修商品名称
	private String businessName;
	
	//报修商品编码
	private String businessCode;
	
	// 描述
	private String description;

	// 期望服务时间
	private String expectedServiceTime;

	// 星期几,上午,下午,任意()
	private String weekDay;

	// 图片id
	private String imgId;
	/**
	 * Sent as "1" when true and "0" when false, so the parameter is always present.
	 */
	private boolean isreleasepublicarea;
	
	public void setImgId(String id) {
		imgId = id;
	}
	
	@Deprecated
	public void setmToken(String token) {
		this.mToken = token;
	}

	public void setIncidentType(String incidentType) {
		this.incidentType = incidentType;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setExpectedServiceTime(String expectedServiceTime) {
		this.expectedServiceTime = expectedServiceTime;
	}

	public void setWeekDay(String weekDay) {
		this.weekDay = weekDay;
	}
	
	public void setProjectId(String projectId) {
		// Null or empty input is stored as "", so the parameter goes out as an empty string
		// instead of null. areaId and buildId below follow the same rule.
		this.projectId = TextUtils.isEmpty(projectId) ? "" : projectId;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public void setAreaId(String areaId) {
		this.areaId = TextUtils.isEmpty(areaId) ? "" : areaId;
	}

	public void setBuildId(String buildId) {
		this.buildId = TextUtils.isEmpty(buildId) ? "" : buildId;
	}

	public void setIsreleasepublicarea(boolean isreleasepublicarea) {
		this.isreleasepublicarea = isreleasepublicarea;
	}
	
	public void setBusinessCode(String businessCode) {
		this.businessCode = businessCode;
	}
	
	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}

	public ReleaseRepairOrComplainElement() {
		// The action string is made unique per instance by the creation time in milliseconds.
		mAction = "Action.ReleaseRepair" + System.currentTimeMillis();
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_REPAIR + "/incident/insertIncidentNew";
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		nvps.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
		nvps.add(new BasicNameValuePair("source", "2"));
		nvps.add(new BasicNameValuePair("projectId", projectId));
		nvps.add(new BasicNameValuePair("incidentType", incidentType));
		// incidentType must be set before this call, because a null value throws
		// NullPointerException. Repairs send the contact subject, service time, weekday and
		// archive type, while complaints send the item name and code instead.
		if (incidentType.equals(TYPE_RELEASE_REPAIR)) {
			nvps.add(new BasicNameValuePair("subject", subject));
			nvps.add(new BasicNameValuePair("expectedServiceTime", expectedServiceTime));
			nvps.add(new BasicNameValuePair("weekDay", weekDay));
			nvps.add(new BasicNameValuePair("archiveType",mArcheivType));
		} else {
			nvps.add(new BasicNameValuePair("businessName", businessName));
			nvps.add(new BasicNameValuePair("businessCode", businessCode));
		}
		nvps.add(new BasicNameValuePair("description", description));
		nvps.add(new BasicNameValuePair("addr", addr));
		nvps.add(new BasicNameValuePair("areaId", areaId));
		nvps.add(new BasicNameValuePair("buildId", buildId));
		nvps.add(new BasicNameValuePair("imgId", imgId));
		if (isreleasepublicarea)
			nvps.add(new BasicNameValuePair("isreleasepublicarea", "1"));
		else
			nvps.add(new BasicNameValuePair("isreleasepublicarea", "0"));
		CacheUtils.addStatParams(nvps);
		// mUrl is assigned only inside getUrl, so the URL in this log is null unless getUrl ran
		// first.
		LogUtils.i(TAG, mUrl, nvps);
		return nvps;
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

	/**
	 * The archive type is sent only when incidentType equals TYPE_RELEASE_REPAIR.
	 */
	public void setArchiveType(String archeivType) {
		mArcheivType = archeivType;
	}
}
