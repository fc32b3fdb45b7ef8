/*
 * Requests the businesses linked to a product category code on the food server. It uses the cached
 * token and project id plus the busCode set by the caller. The reply is ignored and no state is
 * kept.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 获取业务
 */
public class GetBusByProjectElement extends BaseElement{

    private String mUrl;
    /**
     * Initialised at construction, so the timestamp reflects when the instance was created.
     */
    private String mAction = "Action.GetBusByProjectElement" + System.currentTimeMillis();
    private String busCode;

    public void setBusCode(String busCode) {
        this.busCode = busCode;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FOOD + "/product/getBusByProductCategroy";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        // busCode is sent as null if setBusCode was not called first.
        params.add(new BasicNameValuePair("busCode", busCode));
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
