/*
 * Builds the request that asks whether a given set of sub-items meets the conditions for a receipt
 * application. The caller passes subIdList through setParams as one ready-made string.
 * generateParams sends it with the cached project id, token and user id to the
 * checkSubReceiptEnable address that getUrl supplies.
 */
package com.evritor.community.supero.invoice;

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
 *  查询是否满足申请
 */

public class ElementCheckInvoice extends BaseElement {

    private final String TAG = ElementCheckInvoice.class.getSimpleName();
    private String mAction;

    /**
     * Sent unchanged, so its format is set entirely by the caller. It is null until setParams is
     * called.
     */
    private String subIdList;
    private String mUrl;

    public ElementCheckInvoice(){
        super();
        mAction = "Action.ElementCheckInvoice" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        // Also stored in mUrl, which the request log in generateParams reads.
        mUrl = ConfigUtils.SERVER_HOME + "/electronicReceipt/checkSubReceiptEnable";
        return mUrl;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    /**
     * Overwrites any earlier value, so the last call before generateParams decides what is sent.
     */
    public void setParams(String subIdList){
        this.subIdList = subIdList;
    }

    @Override
    public void parseResponse(String response) {

    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
        params.add(new BasicNameValuePair("subIdList", subIdList));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void clear() {

    }
}
