/*
 * Builds one paged request to the bbsApp getActListByType endpoint, filtered by an activity type.
 * setParams stores the type, page index and page size, and generateParams sends them after the
 * cached project id and token. The server URL is composed in getUrl and remembered only so the
 * debug log can print it.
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
 * 近期活动
 */
public class ElementRecentActivity extends BaseElement {
    private final String TAG = "ElementRecentActivity";
    private String mAction;
    private String mUrl;

    private String actType;
    private String pageIndex;
    private String  pageSize;

    public ElementRecentActivity() {
        mAction = "Action.ElementRecentActivity" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/bbsApp/getActListByType";
        return mUrl;
    }

    /**
     * Argument order here is type, index, size, which differs from ElementRecentActivityMore,
     * where index and size come first; swapping them would send a page number as the type.
     */
    public void setParams(String actType, String pageIndex, String  pageSize) {
        this.actType = actType;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }


    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("actType", actType));
        params.add(new BasicNameValuePair("pageIndex", pageIndex));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        // Called after all request fields are added, so anything it places in the list follows
        // them, and the log line then shows the final list.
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
