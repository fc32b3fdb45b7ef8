/*
 * Builds a paged request to the shareSpace getAppointmentAddrListForAPP endpoint, sending page
 * index and size from setParams followed by the cached token and project id. No user id is sent,
 * so the token is the only session value besides the project. Callers should read getUrl before
 * generateParams so the request log carries the URL.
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
 * 拜访预约接口
 */
public class ElementReserveVisit extends BaseElement {
    private final String TAG = "ElementReserveVisit";
    private String mAction;
    private String mUrl;

    private String pageIndex;
    private String pageSize;

    public ElementReserveVisit() {
        mAction = "Action.ElementReserveVisit" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/shareSpace/getAppointmentAddrListForAPP";
        return mUrl;
    }

    /**
     * Values are kept as strings and sent unchanged, so a caller paging forward must compute the
     * next index itself, for example passing "2" after "1".
     */
    public void setParams(String pageIndex, String pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("pageIndex", pageIndex));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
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
