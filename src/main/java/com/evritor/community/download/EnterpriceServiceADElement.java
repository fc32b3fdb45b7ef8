/*
 * Fetches news advertisements for a project from getNews on the ad server. setParams gives the
 * project id, and generateParams sends it with the cached token and the stat entries. The reply is
 * not read by parseResponse. parseResponseData decodes it from a bare JSON array into
 * EnterpriceServiceADInfo objects and returns the list directly; nothing is kept on the element,
 * so clear has nothing to release.
 */
package com.evritor.community.download;

import com.evritor.community.data.EnterpriceServiceADInfo;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 园区服务广告
 */
public class EnterpriceServiceADElement extends BaseElement {

    private final String TAG = "EnterpriceServiceAD";
    /**
     * action for element
     */
    private String mAction = "Action.EnterpriceServiceAD" + System.currentTimeMillis();
    /**
     * url for element
     */
    private String mUrl;
    private String mProjectId;

    public EnterpriceServiceADElement() {
    }

    public void setParams(String projectId) {
        mProjectId = projectId;

    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_ADV + "/CloudCommunity/getNews";
        return mUrl;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("projectId", mProjectId));
        CacheUtils.addStatParams(params);
        // mUrl is filled only by getUrl, so this log line shows a null URL if it runs first.
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String response) {
    }

    /**
     * 传入resource json且解析成list
     *
     * @param response 传入resource json
     * @return List<EnterpriceServiceADInfo>
     */
    public List<EnterpriceServiceADInfo> parseResponseData(String response) {
        LogUtils.d(TAG, "response:" + response);
        List<EnterpriceServiceADInfo> list = null;
        // If the JSON is malformed or has the wrong shape, the exception is printed and null is
        // returned instead of a partial list. Empty input also gives null from Gson.
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<EnterpriceServiceADInfo>>() {
            }.getType();
            list = gson.fromJson(response, listType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public void clear() {
    }
}
