/*
 * Requests the recommended discount activity from the home server and wraps the reply in
 * ServiceDiscountInfo. Unlike the list elements, the reply is a single JSON object, so the
 * resulting list holds at most one row, tagged ITEM_TYPE_DISCOUNT. generateParams sends the token,
 * the cached project id and statistics fields, and logs the request.
 */
package com.evritor.community.supero.download;

import android.text.TextUtils;

import com.evritor.community.download.BaseElement;
import com.evritor.community.supero.data.ServiceDiscountInfo;
import com.evritor.community.supero.data.ServiceItemBean;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ServiceDiscountElement extends BaseElement {

	private final String TAG = "DiscountElement";
		
	/** 动作 */
	private String mAction;
	
	/** 地址 */
	private String mUrl;

	public ServiceDiscountElement(){
		mAction = "Action.DiscountElement" + System.currentTimeMillis();
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_HOME + "/bbsApp/getRecommentDiscountActActivity";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));

		CacheUtils.addStatParams(params);
		// mUrl is assigned only in getUrl, so the logged request includes the address only when
		// getUrl was called first.
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
		return params;
	}

	@Override
	public void parseResponse(String response) {

	}

	public ServiceDiscountInfo parseResponseData(String response){
		LogUtils.d(TAG, "response:" + response);
		List<ServiceItemBean> list = new ArrayList<ServiceItemBean>();
		Gson gson = new Gson();
		try {
			// An empty or null reply is not treated as an error: it yields an info with an empty
			// list.
			if (!TextUtils.isEmpty(response)) {
				// Gson returns null for whitespace-only JSON, which is treated like an empty response.
				ServiceDiscountInfo.MessageDiscountBean info = gson.fromJson(response, ServiceDiscountInfo.MessageDiscountBean.class);
				if (info != null) {
					info.setItemType(ServiceItemBean.ITEM_TYPE_DISCOUNT);
					list.add(info);
				}
			}
			ServiceDiscountInfo info = new ServiceDiscountInfo();
			info.setList(list);
       		return info;
        } catch(JsonSyntaxException e) {
            e.printStackTrace();
        }
        // Returned only when Gson rejects the reply as malformed JSON.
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
