/*
 * Fetches the home service list from the home server and maps each element of the JSON array reply
 * onto ServiceBusinessInfo.BusinessDetailInfo. generateParams sends the token and the project id
 * from CacheUtils with statistics fields. The result comes from parseResponseData, since
 * parseResponse is empty. The action prefix is the same text ServiceActivityElement uses, so only
 * the millisecond suffix tells their actions apart.
 */
package com.evritor.community.supero.download;

import com.evritor.community.download.BaseElement;
import com.evritor.community.supero.data.ServiceBusinessInfo;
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

public class ServiceBusinessElement extends BaseElement {

	private final String TAG = "ServiceBusinessElement";
		
	/** 动作 */
	private String mAction;
	
	/** 地址 */
	private String mUrl;

	private String mProjectId;

	public ServiceBusinessElement() {
		mAction = "Action.ServiceActivity" + System.currentTimeMillis();
	}

	public void setParams(String mProjectId){
		this.mProjectId = mProjectId;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_HOME + "/enterService/getAppHomeServiceList";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));

		CacheUtils.addStatParams(params);
		return params;
	}
	@Override
	public void parseResponse(String response) {

	}

	public ServiceBusinessInfo parseResponseData(String response){
		List<ServiceBusinessInfo.BusinessDetailInfo> list = new ArrayList<ServiceBusinessInfo.BusinessDetailInfo>();
		Gson gson = new Gson();
		try {
			// json转化为实体对象
			JSONArray data = new JSONArray(response);
            if (data != null) {
                int len = data.length();
                for (int i = 0; i < len; i++) {
                    JSONObject item = data.getJSONObject(i);
                    if (item != null) {
                        // Each object is turned back into JSON text and handed to Gson whole;
                        // unlike the activity parser, no item type is set on the result.
                        ServiceBusinessInfo.BusinessDetailInfo info = gson.fromJson(item.toString(), ServiceBusinessInfo.BusinessDetailInfo.class);
                        list.add(info);
					}
				}
			}
			ServiceBusinessInfo info = new ServiceBusinessInfo();
			info.setBusinessList(list);
			return info;
        } catch(JSONException e) {
            e.printStackTrace();
        } catch(JsonSyntaxException e) {
            e.printStackTrace();
        }
        // null means the reply was not a JSON array or an entry failed to map; a reply of '[]'
        // instead yields an info with an empty list.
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
