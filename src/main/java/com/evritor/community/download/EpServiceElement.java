/*
 * Requests the list of service products in one classification from getServiceProducts on the home
 * server. The classification comes from setParams, and the project id and token are taken from the
 * cache when the parameters are built. The stat entries are added last. The reply is not parsed
 * here, since parseResponse and clear are empty.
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

public class EpServiceElement extends BaseElement {

    private final String TAG = "EpServiceElement";
    /**
     * action for element
     */
    private String mAction = "Action.EpServiceElement" + System.currentTimeMillis();
    /**
     * url for element
     */
    private String mUrl;

    private String productClassify;

    public EpServiceElement() {
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/serviceProduct/getServiceProducts";
        return mUrl;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    public void setParams(String productClassify) {
        this.productClassify = productClassify;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // The classification is sent as given, and it is null if setParams was never called.
        params.add(new BasicNameValuePair("productClassify", productClassify));

        CacheUtils.addStatParams(params);
        // This logs mUrl, which stays null until getUrl has run.
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String response) {
    }

    @Override
    public void clear() {
    }
}
