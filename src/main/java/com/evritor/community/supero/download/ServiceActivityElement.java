/*
 * Fetches the activity list from the home server's getActListByType endpoint and converts the
 * reply into ServiceActivityInfo. generateParams sends the token and the project id held by
 * CacheUtils plus statistics fields. parseResponse is empty, so the reply is handled by
 * parseResponseData, which returns rows tagged ITEM_TYPE_ACTIVITY for the multi-type list.
 */
package com.evritor.community.supero.download;

import android.text.TextUtils;

import com.evritor.community.download.BaseElement;
import com.evritor.community.supero.data.ServiceActivityInfo;
import com.evritor.community.supero.data.ServiceItemBean;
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

/**
 * 服务
 *	圈子活动
 */
public class ServiceActivityElement extends BaseElement {

	private final String TAG = "ServiceActivity";
		
	/** 动作 */
	private String mAction;
	
	/** 地址 */
	private String mUrl;

	private String mProjectId;

	public ServiceActivityElement() {
		mAction = "Action.ServiceActivity" + System.currentTimeMillis();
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
		params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));

		CacheUtils.addStatParams(params);
		return params;
	}
	@Override
	public void parseResponse(String response) {
	}

	public ServiceActivityInfo parseResponseData(String response){
		List<ServiceItemBean> list = new ArrayList<>();
		Gson gson = new Gson();
		try {
			// json转化为实体对象
			JSONArray data = new JSONArray(response);
            if (data != null) {
                int len = data.length();
                for (int i = 0; i < len; i++) {
                    // getJSONObject throws JSONException for an entry that is not an object, which
                    // aborts the whole parse and makes the method return null.
                    JSONObject item = data.getJSONObject(i);
                    if (item != null) {
						String type = item.optString("dataType");
						// optString gives an empty string for a missing key, so entries without
						// showData are skipped rather than failing.
						String str = item.optString("showData");
						if (!TextUtils.isEmpty(str)) {
							// showData carries the activity as nested JSON text that Gson parses
							// on its own, and dataType is copied in because it sits outside that
							// text; for example an entry with dataType '1' and a showData object
							// yields one activity row whose data type is '1'.
							ServiceActivityInfo.ActivityDetailInfo info = gson.fromJson(str, ServiceActivityInfo.ActivityDetailInfo.class);
							info.setDataType(type);
							info.setItemType(ServiceItemBean.ITEM_TYPE_ACTIVITY); // 活动
							list.add(info);
						}
					}
				}
			}
			ServiceActivityInfo info = new ServiceActivityInfo();
			info.setList(list);
			return info;
        } catch(JSONException e) {
            e.printStackTrace();
        } catch(JsonSyntaxException e) {
            e.printStackTrace();
        }
        // Reached only when the array or a showData string fails to parse; an empty array gives an
        // info with an empty list instead.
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
