/*
 * Builds the request for the news categories: a fixed endpoint with only the token, the project id
 * and the shared stat parameters. parseResponse does nothing, so nothing is parsed or stored on
 * the element.
 */
package com.evritor.community.supero.topline;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * Request element for the top-line news categories of the current project; the caller parses
 * the list of {@link TopLineTitleBean}.
 */
public class TopLineNewsElement extends BaseElement {
    private static final String TAG = "TopLineNews";
    /**
     * The creation time makes the action unique per instance unless two instances are created in
     * the same millisecond.
     */
    private String mAction = "Action." + TAG + System.currentTimeMillis();
    /**
     * Filled by getUrl and read by the log line in generateParams, so the log shows the URL only
     * after getUrl has run.
     */
    private String mUrl;

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/news/getNewsTypeList";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        // The stat parameters follow token and projectId.
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String responseString) {
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
    }
}
