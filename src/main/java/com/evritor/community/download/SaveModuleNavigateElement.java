/*
 * Uploads a user's module layout to the home server's saveUserModules path. It sends the cached
 * token and project id, a fixed system value, and the code and module data given to setParams.
 * parseResponse only logs; parseResponseData decodes a JSON array of FunctionModuleInfo into a
 * RetFunctionModuleNavigate, held until clear.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SaveModuleNavigateElement extends BaseElement {
	private String mUrl;
	@Deprecated
	private String mToken;
	private RetFunctionModuleNavigate mRet;
	private String mcode;
	private String mModuleData;

	private final String TAG = "SaveModuleNavigateElement";

	private String mAction;

	public SaveModuleNavigateElement() {
		// The action is a fixed prefix plus the millisecond clock, so two elements built in the
		// same millisecond share one action.
		this.mAction = "Action.SaveModuleNavigateElement"
				+ System.currentTimeMillis();
	}

	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}

	/**
	 * Both values are sent as given; moduleData goes through as one string, with no encoding done
	 * here.
	 */
	public void setParams(String code, String moduleData) {
		this.mcode = code;
		this.mModuleData = moduleData;
	}

	public RetFunctionModuleNavigate getRet() {
		return mRet;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_HOME + "/dataSync/saveUserModules";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// Token and projectId are read from CacheUtils each time the parameters are built, so the
		// deprecated token field is never sent.
		params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
		params.add(new BasicNameValuePair("system", "5"));
		params.add(new BasicNameValuePair("code", mcode));
		params.add(new BasicNameValuePair("moduleData", mModuleData));
		CacheUtils.addStatParams(params);
		LogUtils.i(TAG, mUrl, params);
		return params;
	}

	@Override
	public void parseResponse(String res) {
		LogUtils.d(TAG, "response:" + res);
	}

	public void parseResponseData(String res) {
		LogUtils.d(TAG, "response:" + res);
		mRet = new RetFunctionModuleNavigate();

		Gson gson = new Gson();
		java.lang.reflect.Type type = new TypeToken<List<RetFunctionModuleNavigate.FunctionModuleInfo>>() {
		}.getType();

		// res must be a top-level JSON array. An empty string makes Gson return null, and that
		// null becomes the stored list.
		List<RetFunctionModuleNavigate.FunctionModuleInfo> list = gson.fromJson(res, type);
		mRet.setList(list);
		mRet.print();
	}

	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		// The result is cleared before the reference is dropped, so getRet returns null
		// afterwards.
		if (mRet != null) {
			mRet.clear();
			mRet = null;
		}
	}
}
