/*
 * Builds a paged request to the same bbsApp getActListByType endpoint as ElementRecentActivity,
 * sending project id, token, page index, page size and activity type. Its log tag and action
 * prefix are the ones ElementRecentActivity uses, so log lines from the two classes look alike and
 * their action strings differ only in the timestamp part.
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
 * 更多近期活动
 */
public class ElementRecentActivityMore extends BaseElement {
    private final String TAG = "ElementRecentActivity";
    private String mAction;
    private String mUrl;

    private String pageIndex;
    private String pageSize;
    private String actType;

    public ElementRecentActivityMore() {
        mAction = "Action.ElementRecentActivity" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/bbsApp/getActListByType";
        return mUrl;
    }

    /**
     * Takes page index and size before the type, the reverse of ElementRecentActivity.setParams,
     * so calls copied between the two classes must reorder their arguments.
     */
    public void setParams(String pageIndex, String pageSize, String actType) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.actType = actType;
    }


    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // Fields are sent in the order index, size, type; values are forwarded exactly as stored,
        // and any that were not set are sent with null values.
        params.add(new BasicNameValuePair("pageIndex", pageIndex));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        params.add(new BasicNameValuePair("actType", actType));
        CacheUtils.addStatParams(params);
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
