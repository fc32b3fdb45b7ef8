/*
 * Deprecated request element that fetches the project tree from the identity server.
 * generateParams sends the cached token, client type, app version and app code, plus the stat
 * parameters. parseResponse turns each object in the data array into a RetArea.AreaInfo in the
 * list read through getRet.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetArea;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class AreaElement extends BaseElement {

	private final String TAG = "Area";
	private RetArea mRetArea;
	@Deprecated
	private String mToken;
	private String mUrl;
	private String mAction;
	
	public AreaElement() {
		// Appending the current time makes the action name differ between instances created in
		// different milliseconds.
		mAction = "Action.Area" + System.currentTimeMillis();
	}
	
	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}
	
	public RetArea getRet() {
		return mRetArea;
	}
	
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_IDENTITY+"/dataSync/getProjectTree";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> l = new ArrayList<NameValuePair>();
		l.add(new BasicNameValuePair("token",CacheUtils.getToken()));
		l.add(new BasicNameValuePair("cType", "C3"));
		l.add(new BasicNameValuePair("cVersion", CacheUtils.getAppVersion()));
		l.add(new BasicNameValuePair("appCode", "APPC01"));
		CacheUtils.addStatParams(l);
		// Logs mUrl, which only getUrl sets.
		LogUtils.i(TAG, mUrl, l);
		return l;
	}

	@Override
	public void parseResponse(String responseString) {
		LogUtils.d(TAG,"response:" + responseString);
		try {
			mRetArea = new RetArea();
			JSONObject jsonObject  = new JSONObject(responseString);
			mRetArea.setCode(jsonObject.optString("code"));
			mRetArea.setDescribe(jsonObject.optString("describe"));
			//解析本体
			JSONArray array = jsonObject.optJSONArray("data");
			if (array != null) {
				List<RetArea.AreaInfo> list = new ArrayList<RetArea.AreaInfo>();
				// The list is attached before it is filled, so if a later element fails to parse,
				// the entries read so far stay in the result.
				mRetArea.setList(list);
				for(int i = 0; i < array.length(); ++i) {
					// getJSONObject throws for an element that is not an object; the catch then
					// ends the loop and print is skipped.
					JSONObject json = array.getJSONObject(i);
					if (json != null) {
						RetArea.AreaInfo info = new RetArea.AreaInfo();
						info.setId(json.optString("id"));
						info.setPid(json.optString("pid"));
						info.setBuildName(json.optString("buildName"));
						info.setBuildCode(json.optString("buildCode"));
						info.setType(json.optString("type"));
						info.setOperationType(json.optString("operationType"));
						info.setVersion(json.optString("version"));
						info.setStatus(json.optString("status"));
						info.setTimeStamp(json.optString("timeStamp"));
						info.setCreateBy(json.optString("createBy"));
						info.setCreateTime(json.optString("createTime"));
						info.setModifyBy(json.optString("modifyBy"));
						info.setModifyTime(json.optString("modifyTime"));
						list.add(info);
					}
				}
			}
			mRetArea.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		// Releases the parsed tree, so getRet returns null until the next parse.
		if (mRetArea != null) {
			mRetArea.clear();
			mRetArea = null;
		}
	}
}
