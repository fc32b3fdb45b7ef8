/*
 * Requests the deposit notice text. The request carries only the cached token and the stat
 * parameters. parseResponseData only logs the reply: nothing is parsed or stored, so there is no
 * result to read back.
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
 * 业务：房屋【定金须知】元件
 */
public class FlatWhyDepositElement extends BaseElement {

    @Deprecated
    private String mToken;
    private String mUrl;

    private final String TAG = "FlatWhyDeposit";

    /**
     * 用于区分回调
     */
    private String mAction = "Action.FlatWhyDeposit" + System.currentTimeMillis();

    public FlatWhyDepositElement() {
    }

    @Deprecated
    public void setFixedParams(String accessKeyIn) {
        mToken = accessKeyIn;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FLAT + "/house/housePayReason";
        return mUrl;
    }

    /**
     * With no setParams, the pair list depends only on the cached token and whatever addStatParams
     * adds.
     */
    @Override
    public List<NameValuePair> generateParams() {

        List<NameValuePair> params = new ArrayList<NameValuePair>();

        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));

        CacheUtils.addStatParams(params);

        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl,params));
        return params;
    }

    @Override
    public void parseResponse(String responseIn) {
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
    }

    /**
     * Logs the raw reply and keeps no copy, so the text is not available from this element
     * afterwards.
     */
    public void parseResponseData(String responseIn) {
        LogUtils.d(TAG, "response:" + responseIn);
    }

}
