/*
 * Requests home-page detail for one project and one category type from the home server. The caller
 * sets the project id and a type id, normally one of the TYPE_ constants. generateParams then
 * sends both with the cached token. parseResponse leaves the reply unparsed.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 首页查询安全 清洁条
 * */
public class HomePageDetailElement extends BaseElement {
    private final String TAG = "HomePageDetailElement";
    
    /**
     * 安保
     */
    public static final String TYPE_SECURITY = "1";
    
    /**
     * 清洁
     */
    public static final String TYPE_CLEAN = "2";
    
    /**
     * 设备
     */
    public static final String TYPE_EQUIPMENT = "3";
    
    /**
     * 物业维保
     */
    public static final String TYPE_SERVICE = "4";
    
    @Deprecated
    private String mToken;
    private String mProjectId;
    private String typeId;
    
    private String mUrl;
    private String mAction;
    
    public HomePageDetailElement() {
        mAction = "Action.HomePageDetail" + System.currentTimeMillis();
    }
    
    @Deprecated
    public void setToken(String mToken) {
        this.mToken = mToken;
    }

    public void setProjectId(String mProjectId) {
        this.mProjectId = mProjectId;
    }

    /**
     * The value is expected to be one of TYPE_SECURITY "1" through TYPE_SERVICE "4". It is sent as
     * given without a check, and is null if never set.
     */
    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/home/getHomePageDetail";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The token sent here is read from CacheUtils at the moment the request is built.
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("projectId",mProjectId));
        params.add(new BasicNameValuePair("typeId", typeId));
        CacheUtils.addStatParams(params);
        LogUtils.i(TAG, mUrl, params);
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
