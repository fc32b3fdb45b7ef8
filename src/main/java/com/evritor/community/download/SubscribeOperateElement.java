/*
 * Sends one operation on a subscription. setParams names the operation and the subscription,
 * setExtendParams optionally adds coordinates, and generateParams builds the form fields with the
 * cached token. The reply is not parsed and no result is kept, so clear has nothing to release.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 预约操作请求
 */
public class SubscribeOperateElement extends BaseElement {
    private String mAction;
    private String mUrl;
    @Deprecated
    private String mToken;
    private String operateId;
    private String subscribeId;
    private String lat;
    private String lon;

    public SubscribeOperateElement() {
        // The creation time in milliseconds makes the action string differ between instances
        // created at different times.
        mAction = "Action.SubscribeOperate" + System.currentTimeMillis();
    }

    public void setParams(String operateId, String subscribeId) {
        this.operateId = operateId;
        this.subscribeId = subscribeId;
    }

    public void setExtendParams(String lat, String lon) {
        this.lat = lat;
        this.lon = lon;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_SUBSCRIBE + "/orderEngine/doOperate";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("operateId", operateId));
        params.add(new BasicNameValuePair("subscribeId", subscribeId));
        // Each coordinate is sent only when it is non-null and non-empty. lat and lon are checked
        // separately, so one can be sent without the other.
        if (lat != null && !lat.equals("")) {
            params.add(new BasicNameValuePair("lat", lat));
        }
        if (lon != null && !lon.equals("")) {
            params.add(new BasicNameValuePair("lon", lon));
        }
        CacheUtils.addStatParams(params);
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
