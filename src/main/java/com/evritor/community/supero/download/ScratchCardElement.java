/*
 * Describes the draw request for a scratch-card game on the home server: setParams stores the game
 * id, generateParams sends it with the current token and statistics fields, and parseResponse
 * ignores the reply. The action string is unique per instance by creation time in milliseconds.
 */
package com.evritor.community.supero.download;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ScratchCardElement extends BaseElement {

	private final String TAG = "ScratchCardElement";

	/** 请求地址 */
	private String mUrl;

	/** 动作 */
	private String mAction;

	private String gameId;

	public ScratchCardElement() {
		mAction = "Action.ScratchCardElement" + System.currentTimeMillis();
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_HOME + "/game/goDraw";
		return mUrl;
	}
	
	public void setParams(String gameId){
		this.gameId =gameId;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// gameId is null unless setParams ran before the parameters are built.
		params.add(new BasicNameValuePair("gameId", gameId));
		CacheUtils.addStatParams(params);
		// Utils.getRequest receives mUrl, which holds the address only once getUrl has been
		// called.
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
