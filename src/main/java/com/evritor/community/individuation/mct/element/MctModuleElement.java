/*
 * Describes the module-list request to the SERVER_HOME host. getUrl gives the getModules endpoint,
 * and generateParams sends the token, the cached project id, a fixed system value and version "2",
 * followed by the shared statistics parameters. No setter is needed because every value comes from
 * CacheUtils or from constants. parseResponse leaves the reply unprocessed.
 */
package com.evritor.community.individuation.mct.element;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MctModuleElement extends BaseElement {
    private final String TAG = "ServiceAD";
    private String mAction;
    private String mUrl;

    public MctModuleElement() {
        mAction = "Action." + TAG + System.currentTimeMillis();
    }

    @Override
    public void clear() {

    }

    @Override
    public String getUrl() {
        return ConfigUtils.SERVER_HOME
                + "/dataSync/getModules"
        ;
    }


    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // Unlike MctBannerElement, the project id is read from CacheUtils when the parameters are
        // built, so it follows whatever project is cached at that moment.
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("system", 5+""));
        params.add(new BasicNameValuePair("version", "2"));
        CacheUtils.addStatParams(params);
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

}
