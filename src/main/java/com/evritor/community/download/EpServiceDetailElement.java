/*
 * Requests the details of one service product from getServiceProductDetail on the home server.
 * setParams gives the product id and busCode, and generateParams sends them after the cached
 * project id and token, followed by the stat entries. parseResponse and clear are empty, so the
 * reply is handled by the code that sends the request.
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
 * 服务产品详情
 */
public class EpServiceDetailElement extends BaseElement {

    private final String TAG = "EpServiceDetailElement";
    /**
     * action for element
     */
    private String mAction = "Action.EpServiceDetailElement" + System.currentTimeMillis();
    /**
     * url for element
     */
    private String mUrl;

    private String id;
    private String busCode;

    public EpServiceDetailElement() {
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/serviceProduct/getServiceProductDetail";
        return mUrl;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    public void setParams(String id, String busCode) {
        this.id = id;
        this.busCode = busCode;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // If setParams was never called, both pairs are added with null values.
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("busCode", busCode));

        CacheUtils.addStatParams(params);
        // mUrl is set only in getUrl, so the logged request shows a null URL if getUrl has not
        // been called first.
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String response) {
    }

    @Override
    public void clear() {
    }
}
