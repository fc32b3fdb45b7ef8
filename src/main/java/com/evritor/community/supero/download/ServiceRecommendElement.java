/*
 * Requests the recommended product list for the cached project and maps the reply onto a
 * ServiceRecommendInfo with Gson. The request carries the cached token, the cached project id and
 * the shared statistics parameters. The caller passes the payload to parseResponseData itself;
 * parseResponse and clear do nothing.
 */
package com.evritor.community.supero.download;

import com.evritor.community.download.BaseElement;
import com.evritor.community.supero.data.ServiceRecommendInfo;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 推荐服务列表
 */
public class ServiceRecommendElement extends BaseElement {
    private final String TAG = "ServiceRecommend";
    /**
     * Adds the creation time in milliseconds, so instances built at different moments return
     * different actions.
     */
    private String mAction = "Action.ServiceRecommend" + System.currentTimeMillis();
    private String mUrl;
    private String mProjectId;

    public ServiceRecommendElement() {
        super();
    }

    public void setParams(String projectId) {
        mProjectId = projectId;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/product/getRecommendedProductList";
        return mUrl;
    }


    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        CacheUtils.addStatParams(params);
        return params;
    }

    @Override
    public void parseResponse(String response) {

    }

    public ServiceRecommendInfo parseResponseData(String data) {
        ServiceRecommendInfo serviceRecommendInfo = null;
        try {
            Gson gson = new Gson();
            // Binds the whole payload to ServiceRecommendInfo in one step. Null or empty data
            // yields null from Gson.
            serviceRecommendInfo = gson.fromJson(data, ServiceRecommendInfo.class);
        } catch (Exception e) {
            // Any parse error is printed and the method returns null, so callers must handle a
            // null result.
            e.printStackTrace();
        }
        return serviceRecommendInfo;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }
}
