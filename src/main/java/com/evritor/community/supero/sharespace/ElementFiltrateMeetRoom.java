/*
 * Builds one request to the shareSpaceApp getSearchLabelList endpoint whose own fields are the
 * user id, token and project id read from CacheUtils. A caller takes the URL from getUrl, the form
 * fields from generateParams and a per-instance string from getAction. getUrl should run first,
 * because it stores mUrl for the request log. parseResponse and clear do nothing here.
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
 * 会议室筛选标签
 */
public class ElementFiltrateMeetRoom extends BaseElement {
    private final String TAG = "ElementFiltrateMeetRoom";
    private String mAction;
    private String mUrl;

    public ElementFiltrateMeetRoom() {
        // The action string is the class name plus the construction time in milliseconds, so two
        // instances created in the same millisecond get the same action.
        mAction = "Action.ElementFiltrateMeetRoom" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/shareSpaceApp/getSearchLabelList";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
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
