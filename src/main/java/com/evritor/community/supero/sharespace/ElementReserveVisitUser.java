/*
 * Builds a request to the shareSpace getAppointmentAndUserInfo endpoint whose own fields are the
 * cached token and project id. It takes no setParams call and can be sent straight after
 * construction. getUrl stores the URL for the debug line in generateParams.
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
 * 获取个人资料接口
 */
public class ElementReserveVisitUser extends BaseElement {
    private final String TAG = "ElementReserveVisitUser";
    private String mAction;
    private String mUrl;


    public ElementReserveVisitUser() {
        // The action prefix is the one ElementReserveVisit uses, so the two classes' action
        // strings share everything but the timestamp.
        mAction = "Action.ElementReserveVisit" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/shareSpace/getAppointmentAndUserInfo";
        return mUrl;
    }


    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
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
