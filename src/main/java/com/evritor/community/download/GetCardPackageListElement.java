/*
 * Requests the initial coupon and card package list for the current project from the home server.
 * The project id and token are read from CacheUtils. parseResponse and clear do nothing.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 优惠\卡包列表接口
 */
public class GetCardPackageListElement extends BaseElement {
    private final String TAG = "GetCardPackageListElement";
    private String mUrl;

    private String mAction;

    public GetCardPackageListElement() {
        // The timestamp suffix gives each instance created in a different millisecond its own
        // action string.
        mAction = "Action." + TAG + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/cardPackage/initCardPackage";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(params);
        // The logged request reads mUrl, which is assigned only in getUrl.
        LogUtils.d(TAG,"request:"+Utils.getRequest(mUrl, params));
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
