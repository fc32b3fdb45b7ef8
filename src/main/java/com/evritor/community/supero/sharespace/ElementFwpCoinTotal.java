/*
 * Builds one request to the shareSpace getUserFWPInfo endpoint whose own fields are the cached
 * user id, token and project id. The caller pairs getUrl with generateParams and tells responses
 * apart by the string getAction returns. parseResponse and clear leave the instance unchanged.
 */
package com.evritor.community.supero.sharespace;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 用户FWP信息
 */
public class ElementFwpCoinTotal extends BaseElement {
    private final String TAG = "ElementFwpCoinTotal";
    private String mAction;
    private String mUrl;

    private String pageIndex;
    private String pageSize;

    public ElementFwpCoinTotal() {
        mAction = "Action.ElementFwpCoinTotal" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        // The URL is rebuilt from ConfigUtils.SERVER_HOME on each call and kept in mUrl, so a
        // change to SERVER_HOME between calls is picked up, and generateParams logs whatever the
        // last call stored.
        mUrl = ConfigUtils.SERVER_HOME + "/shareSpace/getUserFWPInfo";
        return mUrl;
    }

    public void setParams(String pageIndex, String pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        CacheUtils.addStatParams(params);
        // mUrl is null here unless getUrl ran earlier on this instance; the log is written after
        // CacheUtils.addStatParams, so it shows the list as finally returned.
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String jsonStr) {

    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }
}
