/*
 * Builds the request that asks the server whether the current user may apply for an electronic
 * receipt. It carries only the cached project id, token and user id plus whatever
 * CacheUtils.addStatParams adds. It has no setters, so it is ready to send as soon as it is built.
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
 * 查询是否有权限申请发票
 */

public class ElementCheckEnable extends BaseElement {

    private final String TAG = ElementCheckEnable.class.getSimpleName();
    private String mAction;

    private String mUrl;

    public ElementCheckEnable(){
        super();
        // The creation time in milliseconds makes the action string differ between instances built
        // at different times.
        mAction = "Action.ElementCheckEnable" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        // Stored in mUrl so that the request log in generateParams can show it. The log uses
        // whatever address was last stored here.
        mUrl = ConfigUtils.SERVER_HOME + "/electronicReceipt/checkReceiptEnableStatus";
        return mUrl;
    }

    @Override
    public String getAction() {
        return mAction;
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
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void clear() {

    }
}
