/*
 * Describes the request that deletes a forum post on the personal server: setObjectId names the
 * post, generateParams sends it as forumId along with the current token and statistics fields, and
 * the reply is not parsed. The action string is built from the creation time in milliseconds.
 */
package com.evritor.community.supero.download;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class DeleteForumPost extends BaseElement {

	private final String TAG = "deleteForumPost";

	private String mAction;

	@Deprecated
	private String mToken;

	private String objectId;
	
	private boolean isPraise;

	private String mUrl;

	public DeleteForumPost() {
		super();
		mAction = "Action.PraiseOrStamp" + System.currentTimeMillis();
	}

	@Deprecated
	public void setmToken(String token) {
		mToken = token;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	@Override
	public String getUrl() {
		// mUrl is filled here and logged again by generateParams, so the address appears in that
		// log only after this method has run.
		mUrl =  ConfigUtils.SERVER_PERSONAL + "/bbsApp/deleteForumPosts";
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		// objectId is sent as it was stored; if setObjectId was never called the value is null.
		params.add(new BasicNameValuePair("forumId", objectId));
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		CacheUtils.addStatParams(params);
		LogUtils.i(TAG, this.mUrl, params);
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
