/*
 * Describes the request for one page of news. getUrl gives the endpoint, generateParams gives the
 * token, project, category and paging values, and parseResponseData turns the body into a
 * TopLineContentListBean. Without setParams the request asks for page 1 of 10 with a null
 * typeCode. parseResponse is empty, so callers parse through parseResponseData.
 */
package com.evritor.community.supero.topline;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.google.gson.Gson;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * Request element for one page of top-line news of a category (an empty code asks for all).
 */
public class TopLineContentListElement extends BaseElement {
    private static final String TAG = "TopLineContentList";
    /**
     * The creation time in milliseconds is appended, so each instance has its own action unless
     * two are created in the same millisecond.
     */
    private String mAction = "Action." + TAG + System.currentTimeMillis();
    /**
     * Set only by getUrl; generateParams logs it, so the logged URL is null if getUrl has not run
     * first.
     */
    private String mUrl;
    private String typeCode;
    /**
     * Defaults used until setParams: page 1 with 10 entries per page.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    public void setParams(String typeCode, int pageNo, int pageSize) {
        this.typeCode = typeCode;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/news/getNewsList";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("typeCode", typeCode));
        params.add(new BasicNameValuePair("pageNo", String.valueOf(pageNo)));
        params.add(new BasicNameValuePair("pageSize", String.valueOf(pageSize)));
        // The shared stat parameters are appended after the request's own, and the log line shows
        // the full list.
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String responseString) {
    }

    /**
     * Returns null when the answer is not a news page.
     */
    public TopLineContentListBean parseResponseData(String response) {
        try {
            // Any parse failure, including malformed JSON, is caught and returned as null; a body
            // of null also yields null.
            return new Gson().fromJson(response, TopLineContentListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
    }
}
