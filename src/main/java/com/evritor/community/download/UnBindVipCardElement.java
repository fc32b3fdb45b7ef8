/*
 * Builds the request that unbinds a membership card at SERVER_HOME
 * "/cardPackage/unBindMembershipCard". It sends the cached project id and token plus the phone and
 * card id from setParams. The response is not parsed, and clear keeps nothing.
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

public class UnBindVipCardElement extends BaseElement {
    private final String TAG = UnBindVipCardElement.class.getSimpleName();
    /**
     * The action is "Action.UnBindVipCardElement" followed by the creation time in milliseconds.
     */
    private String mAction = new StringBuilder().append("Action.").append(TAG).append(System.currentTimeMillis()).toString();
    private String mUrl;

    private String tel;
    private String id;


    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/cardPackage/unBindMembershipCard";
        return mUrl;
    }

    public void setParams(String tel, String id) {
        this.tel = tel;
        this.id = id;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("tel", tel));
        params.add(new BasicNameValuePair("id", id));
        CacheUtils.addStatParams(params);
        // mUrl is assigned only in getUrl, so the logged request includes the URL only when getUrl
        // ran before generateParams.
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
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
