/*
 * Describes the request for the bound-card count: its endpoint, form parameters made of the
 * project id, the token and the shared stat parameters, and a per-instance action string.
 * parseResponse does nothing, and CardBagActivity reads the raw body itself.
 */
package com.evritor.community.supero.cardbag;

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
 * @content 卡包 获取已绑卡数量
 */
public class CardBagElement extends BaseElement {
    private String mAction;
    private final String TAG = "CardBagElement";
    private String mUrl;

    public CardBagElement() {
        // The millisecond timestamp suffix gives each instance created at a different moment its
        // own action string.
        mAction = "Action.CardBagElement" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        // The URL is rebuilt on every call and cached in mUrl, which generateParams uses only for
        // its debug log line.
        mUrl = ConfigUtils.SERVER_HOME + "/cardPackage/getBindCardCount";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // The shared stat parameters are appended after projectId and token.
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String response) {

    }

    @Override
    public void clear() {

    }

    @Override
    public String getAction() {
        return mAction;
    }
}
