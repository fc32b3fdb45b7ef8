/*
 * Builds the request that adds a praise to a person's home entry, identified by id, together with
 * the cached token and the statistics fields. The caller sets the target with setPersonId. Neither
 * the reply nor the request is parsed or logged here.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PraiseHomeDetailElement extends BaseElement {
	// tag
	private final String TAG = "PraiseHomeDetailElement";
	// api
	private String mUrl;
	private String mAction;
	@Deprecated
	private String mToken;// update param
	// request param
	private String personId;

	public PraiseHomeDetailElement() {
		// Appending the creation time keeps the action names of elements created at different
		// moments apart.
		mAction = "Action.PraiseHomeDetail" + System.currentTimeMillis();
	}

	@Deprecated
	public void setmToken(String mToken) {
		this.mToken = mToken;
	}

	public void setPersonId(String id) {
		this.personId = id;
	}

	@Override
	public String getUrl() {
		// The endpoint lives on the home server and is stored in mUrl as well as returned.
		mUrl = ConfigUtils.SERVER_HOME + "/home/addPointPraise";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// The person id is sent under the key "id" and is null until setPersonId runs.
		pairs.add(new BasicNameValuePair("id", personId));
		CacheUtils.addStatParams(pairs);
		return pairs;
	}

	@Override
	public void parseResponse(String result) {
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
	}

}
