/*
 * Describes the request for the featured-firm list. getUrl builds the endpoint from the configured
 * server root, and generateParams sends the cached token plus the shared statistics parameters.
 * parseResponseData turns a JSON array into a ServiceFeatureInfo, tagging each entry with the
 * firm-feature item type. The caller passes the payload to parseResponseData itself; parseResponse
 * and clear do nothing.
 */
package com.evritor.community.supero.download;

import com.evritor.community.download.BaseElement;
import com.evritor.community.supero.data.ServiceFeatureInfo;
import com.evritor.community.supero.data.ServiceItemBean;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 商户推荐（精选服务）列表
 */

public class ServiceFirmFeatureElement extends BaseElement {
    private final String TAG = "ServiceFirmFeature";
    /**
     * Adds the creation time in milliseconds, so each instance built at a different moment returns
     * its own action string from getAction.
     */
    private String mAction = "Action.ServiceFirmFeature" + System.currentTimeMillis();
    private String mUrl;
    private String mProjectId;

    public ServiceFirmFeatureElement() {
        super();
    }

    public void setParams(String projectId) {
        this.mProjectId = projectId;
    }

    @Override
    public String getUrl() {
        // Reassigns mUrl on each call and returns that same value.
        mUrl = ConfigUtils.SERVER_HOME + "/BaseData/getCompanyStyleListFront";
        return mUrl;
    }


    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // Appends the shared statistics parameters to the same list, after the token.
        CacheUtils.addStatParams(params);
        return params;
    }

    @Override
    public void parseResponse(String response) {

    }

    public ServiceFeatureInfo parseResponseData(String data) {
        ServiceFeatureInfo serviceFeatureInfo = null;
        try {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // FirmFeatureInfo objects rather than untyped maps.
            List<ServiceFeatureInfo.FirmFeatureInfo> firmFeatureInfoList = gson.fromJson(data, new TypeToken<List<ServiceFeatureInfo.FirmFeatureInfo>>() {
            }.getType());
            // A null result from Gson or an empty array makes the method return null, not an info
            // with an empty list.
            if (firmFeatureInfoList != null && firmFeatureInfoList.size() > 0) {
                List<ServiceItemBean> list = new ArrayList<>();
                for (int i = 0; i < firmFeatureInfoList.size(); i++) {
                    ServiceFeatureInfo.FirmFeatureInfo bean = firmFeatureInfoList.get(i);
                    // JSON null elements are skipped. If every element is null, the result is an
                    // info holding an empty list. Each kept entry is tagged ITEM_TYPE_FIRM_FEATURE
                    // and stored as a ServiceItemBean.
                    if (bean != null) {
                        bean.setItemType(ServiceItemBean.ITEM_TYPE_FIRM_FEATURE);
                        list.add(bean);
                    }
                }
                serviceFeatureInfo = new ServiceFeatureInfo();
                serviceFeatureInfo.setList(list);
            }

        } catch (Exception e) {
            // Any parse failure is printed, and the method then returns null.
            e.printStackTrace();
        }
        return serviceFeatureInfo;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }
}
