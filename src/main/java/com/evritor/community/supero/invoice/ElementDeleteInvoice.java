/*
 * Builds the request that deletes one invoice record by its id. The caller sets the id through
 * setParams. generateParams then sends it together with the cached project id, token and user id,
 * plus the phone number from the cached login info, to the deleteInvoice address from getUrl.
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
 * 删除对应发票
 */

public class ElementDeleteInvoice extends BaseElement {

    private final String TAG = ElementDeleteInvoice.class.getSimpleName();
    private String mAction;

    private String mUrl;
    /**
     * Null until setParams runs, and still sent as a pair in that case.
     */
    private String id;//发票ID

    public ElementDeleteInvoice(){
        super();
        mAction = "Action.ElementDeleteInvoice" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/electronicReceipt/deleteInvoice";
        return mUrl;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    public void setParams(String id) {
        this.id = id;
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
            // The phone number is read from the cached login info when the parameters are built,
            // not when setParams runs. Unlike in ElementAddInvoice, this tel never comes from the
            // caller.
            params.add(new BasicNameValuePair("tel", CacheUtils.getLoginInfo().getTel()));
            params.add(new BasicNameValuePair("id", id));
            CacheUtils.addStatParams(params);
            LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
            return params;
    }

    @Override
    public void clear() {

    }
}
