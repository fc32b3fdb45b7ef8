/*
 * Requests the circle activity list from the same getActListByType endpoint, with the same
 * parameters, as ServiceActivityElement. Unlike that element, it parses each array entry as a
 * whole CircleActDetailInfo instead of reading a nested showData string. parseResponseData wraps
 * the results in ServiceCircleActListInfo, while parseResponse is empty. The action string carries
 * the creation time in milliseconds.
 */
package com.evritor.community.supero.download;

import com.evritor.community.download.BaseElement;
import com.evritor.community.supero.data.ServiceCircleActListInfo;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceCircleActElement extends BaseElement {

	private final String TAG = "ServiceActElement";
		
	/** 动作 */
	private String mAction;
	
	/** 地址 */
	private String mUrl;

	private String mProjectId;

	public ServiceCircleActElement() {
		mAction = "Action.ServiceActElement" + System.currentTimeMillis();
	}

	public void setParams(String mProjectId){
		this.mProjectId = mProjectId;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_HOME + "/bbsApp/getActListByType";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// The project id is read from CacheUtils at the moment the parameters are built.
		params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));

		CacheUtils.addStatParams(params);
		return params;
	}
	@Override
	public void parseResponse(String response) {

	}

	public ServiceCircleActListInfo parseResponseData(String response){
		List<ServiceCircleActListInfo.CircleActDetailInfo> list = new ArrayList<ServiceCircleActListInfo.CircleActDetailInfo>();
		Gson gson = new Gson();
		try {
			// json转化为实体对象
			JSONArray data = new JSONArray(response);
            if (data != null) {
                int len = data.length();
                for (int i = 0; i < len; i++) {
                    JSONObject item = data.getJSONObject(i);
                    if (item != null) {
                        // Each entry's full JSON text is mapped by Gson; an entry that is not an
                        // object throws JSONException at getJSONObject and ends the whole parse.
                        ServiceCircleActListInfo.CircleActDetailInfo info = gson.fromJson(item.toString(), ServiceCircleActListInfo.CircleActDetailInfo.class);
                        list.add(info);
					}
				}
			}
			ServiceCircleActListInfo info = new ServiceCircleActListInfo();
			info.setCircleActList(list);
			return info;
        } catch(JSONException e) {
            e.printStackTrace();
        } catch(JsonSyntaxException e) {
            e.printStackTrace();
        }
        // null means the reply was not a JSON array or an entry failed to map; '[]' instead
        // produces an info with an empty list.
        return null;
	}


	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {

	}

}
