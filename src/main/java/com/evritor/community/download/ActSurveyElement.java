/*
 * Builds the request for the survey questionnaire endpoint on the food server, sending the cached
 * token and the shared stat parameters.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 活动信息调查选项查询
 */
public class ActSurveyElement extends BaseElement {
	
	private String mUrl;
	private String mAction;
	
	public ActSurveyElement() {
		// The timestamp suffix gives instances created in different milliseconds different action
		// names.
		mAction = "Action.ActSurveyElement" + System.currentTimeMillis();
	}
	
	
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_FOOD+"/survey/getQuestionnaire";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> l = new ArrayList<NameValuePair>();
		l.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		CacheUtils.addStatParams(l);
		return l;
	}

	@Override
	public void parseResponse(String responseString) {

	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
	}

}
