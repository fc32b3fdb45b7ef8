/*
 * Request element that binds a membership card to a phone number on the home server. It sends
 * projectId and token from CacheUtils together with the tel and cardId passed to setParams, and it
 * only logs the reply.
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

public class BindVipCardElement extends BaseElement {
	
	private final String TAG = "BindVipCardElement";
	private String mUrl;
	private String mAction;
	private String tel;
	private String cardId;
	
	public BindVipCardElement() {
		// The timestamp suffix gives instances created in different milliseconds different action
		// names.
		mAction = "Action.BindVipCardElement" + System.currentTimeMillis();
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_HOME+"/cardPackage/bindMembershipCard";
		return mUrl;
	}

	/**
	 * Must be called before generateParams; otherwise both values are null when the list is built.
	 */
	public void setParams(String tel, String cardId) {
		this.tel = tel;
		this.cardId = cardId;
	}
	
	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> l = new ArrayList<NameValuePair>();
		l.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
		l.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		l.add(new BasicNameValuePair("tel", tel));
		l.add(new BasicNameValuePair("cardId", cardId));
		CacheUtils.addStatParams(l);
		// Logs the full request built from mUrl, which getUrl must already have set.
		LogUtils.d(TAG,"request:"+Utils.getRequest(mUrl, l));
		return l;
	}

	@Override
	public void parseResponse(String responseString) {
		LogUtils.d(TAG,"response:"+responseString);
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
	}

}
