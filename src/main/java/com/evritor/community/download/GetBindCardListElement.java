/*
 * Requests one page of the cards bound by the owner from the home server. setParams supplies the
 * page index and size, and the project id and token come from CacheUtils at build time. No reply
 * is parsed and clear has nothing to release.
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
 * 业主绑定的卡片列表
 */
public class GetBindCardListElement extends BaseElement {
    private final String TAG = "GetBindCardListElement";

    private String mUrl;

    private String mAction;
    private String pageIndex;
    private String pageSize;

    public GetBindCardListElement() {
        // The timestamp suffix makes the action string differ between instances created in
        // different milliseconds.
        mAction = "Action." + TAG + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/cardPackage/getBindCardList";
        return mUrl;
    }

    /**
     * Both values are strings passed through unchanged; if setParams is never called they are sent
     * as null.
     */
    public void setParams(String pageIndex, String pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("pageIndex", pageIndex));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        CacheUtils.addStatParams(params);
        // The logged request text relies on mUrl, which is set only by getUrl.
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
