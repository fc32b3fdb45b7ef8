/*
 * Requests the project tree from the ConfigUtils.SERVER_IDENTITY base. getUrl builds the address,
 * and generateParams sends the CacheUtils token, a fixed cType and appCode, the app version and
 * the shared stat parameters. Nothing is read from the response.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class BuildingCertificationElement extends BaseElement {
    private final String TAG = "BuildingCertificationElement";
    @Deprecated
    private String mToken;
    private String version;
    private String mUrl;
    /**
     * The creation time in milliseconds is appended, so instances made in different milliseconds
     * carry distinct action strings.
     */
    private String mAction= "Action.BuildingCertification" + System.currentTimeMillis();

    @Deprecated
    public void setFixedParams(String token) {
        mToken = token;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String getUrl() {
        // The address is stored in mUrl only here, and generateParams logs that field, so it logs
        // null unless getUrl has run first.
        mUrl = ConfigUtils.SERVER_IDENTITY + "/dataSync/getProjectTree";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("cType", "C3"));
        params.add(new BasicNameValuePair("cVersion", CacheUtils.getAppVersion()));
        params.add(new BasicNameValuePair("appCode", "APPC01"));
        CacheUtils.addStatParams(params);
        // params carry the session token, so only the url is logged
        LogUtils.d(TAG, "url:" + mUrl);
        return params;
    }

    @Override
    public void parseResponse(String response) {

    }

    @Override
    public void clear() {

    }

    @Override
    public String getAction() {
        return mAction;
    }
}
