/*
 * Builds the save-attendees request for a meeting on the identity server. The sub id comes from
 * setSubId and the theme and attendee data from setParams, so both setters must run before
 * generateParams, or the values go out as null. The token is read from CacheUtils at build time.
 * The element logs nothing and parses nothing.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CommitLinkmanElement extends BaseElement {
	private String mAction = "Action.CommitLinkmanElement"+System.currentTimeMillis();
	private String subId;
	private String meetTheme;
	private String linkmanData;
	
	private String mUrl;
	
	public CommitLinkmanElement() {
		
	}

	public void setSubId(String subId) {
		this.subId = subId;
	}

	public void setParams(String meetTheme, String linkmanData) {
		this.meetTheme =meetTheme;
		this.linkmanData = linkmanData;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_IDENTITY + "/MeetingSign/saveAttendees";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> lstNameValuePairs = new ArrayList<NameValuePair>();
		lstNameValuePairs.add(new BasicNameValuePair("subId",
				subId));
		// Field names differ from the keys sent: meetTheme goes out as "title" and linkmanData as
		// "attendeesData".
		lstNameValuePairs.add(new BasicNameValuePair("title",
				meetTheme));
		lstNameValuePairs.add(new BasicNameValuePair(
				"attendeesData", linkmanData));
		lstNameValuePairs.add(new BasicNameValuePair("token",
				CacheUtils.getToken()));
		CacheUtils.addStatParams(lstNameValuePairs);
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
