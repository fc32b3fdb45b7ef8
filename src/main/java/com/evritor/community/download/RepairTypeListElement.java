/*
 * Requests the category list for the repair and complaint form from the identity server, sending
 * the cached token and a busPid. busPid starts with a built-in value that setBusPid can replace
 * before the request is built. The reply is not parsed here, and clear holds no state.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 故障投诉建议中类型列表
 *
 */
public class RepairTypeListElement extends BaseElement {
    private String mUrl;
    @Deprecated
    private String mToken;
    private final String TAG = "ComplainTypeListElement";
    private String mAction;
    private String busPid;
    /**
     * The default busPid is set here, so a request made without setBusPid still sends this value.
     */
    public RepairTypeListElement() {
        this.busPid ="ddecd2f2-0a92-11e5-b693-000c29a71492";
        this.mAction = "Action.ComplainTypeList" + System.currentTimeMillis();
    }
    @Deprecated
    public void setmToken(String mToken) {
        this.mToken = mToken;
    }
    public void setBusPid(String busPid) {
        this.busPid = busPid;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_IDENTITY + "/incident/getIncidentArchiveCtegory";
        LogUtils.d(TAG, "url:" + mUrl);
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();
        // The token is read from CacheUtils, not from mToken.
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("busPid", busPid));
        CacheUtils.addStatParams(params);
        // mUrl is assigned only in getUrl, so this log shows the URL from the most recent getUrl
        // call.
        LogUtils.i(TAG, mUrl, params);
        return params;
    }

    @Override
    public void parseResponse(String res) {

    }


    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }
}
