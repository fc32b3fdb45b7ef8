/*
 * Builds the request for the welfare server's reservation list for the cached project.
 * generateParams reads the token and project id from CacheUtils at call time and adds the shared
 * statistics pairs. getUrl stores the address, and the response is not parsed here.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 获取预约公司列表
 */
public class GetReservationCompanyListElement extends BaseElement {
    private String mUrl;
    /**
     * Set once per instance, with the creation time in milliseconds appended.
     */
    private String mAction = "Action.GetReservationCompanyListElement" + System.currentTimeMillis();

    public GetReservationCompanyListElement() {
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_WELFARE + "/reservation/getReservationList";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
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
