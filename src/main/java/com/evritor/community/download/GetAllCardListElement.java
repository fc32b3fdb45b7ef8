/*
 * Requests every card in the current project's card package from the home server. It uses only the
 * project id and token cached in CacheUtils, so it has no setters. parseResponse and clear do
 * nothing, and the element keeps no parsed state.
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

public class GetAllCardListElement extends BaseElement {
    private final String TAG = "GetAllCardListElement";

    private String mUrl;

    private String mAction;

    public GetAllCardListElement() {
        // The timestamp suffix gives instances created in different milliseconds different action
        // strings.
        mAction = "Action." + TAG + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/cardPackage/getAllCardList";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(params);
        // The logged request text uses mUrl, which holds a value only after getUrl has run.
        LogUtils.d(TAG,"request:"+ Utils.getRequest(mUrl, params));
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
