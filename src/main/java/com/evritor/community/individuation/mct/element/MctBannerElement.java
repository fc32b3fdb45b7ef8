/*
 * Describes the news and banner request. setParams stores the project id and type, getUrl builds
 * the endpoint on the SERVER_ADV host, and generateParams assembles the form parameters.
 * parseResponseData turns the JSON reply into an MctBannerInfo. Because parseResponse is empty,
 * parsing happens only when a caller invokes parseResponseData itself.
 */
package com.evritor.community.individuation.mct.element;

import com.evritor.community.download.BaseElement;
import com.evritor.community.individuation.mct.data.MctBannerInfo;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MctBannerElement extends BaseElement {
    private final String TAG = "ServiceAD";
    private String mAction;
    private String mProjectId;
    private String type;
    private String mUrl;

    public MctBannerElement() {
        // The action string embeds the construction time in milliseconds, so separate instances
        // usually get distinct actions; two instances built in the same millisecond share one.
        mAction = "Action." + TAG + System.currentTimeMillis();
    }

    @Override
    public void clear() {

    }

    //需要的参数
    public void setParams(String projectId, String type) {
        mProjectId = projectId;
        this.type = type;
    }

    @Override
    public String getUrl() {
        // Also stores the URL in mUrl, which generateParams reads for its log line, so the logged
        // request shows the URL only after getUrl has run.
        return mUrl = ConfigUtils.SERVER_ADV
                + "/dataSync/getNews"
                ;
    }


    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // mProjectId and type stay null until setParams is called, so it has to run before the
        // request is built.
        params.add(new BasicNameValuePair("projectId", mProjectId));
        params.add(new BasicNameValuePair("type", type));
        params.add(new BasicNameValuePair("version", "2"));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String response) {

    }

    /**
     * Returns null when Gson throws on malformed JSON, and Gson also yields null for a null or
     * empty response, so callers must check the result.
     */
    public MctBannerInfo parseResponseData(String response) {
        LogUtils.d(TAG, "response:" + response);
        MctBannerInfo itemsData = null;
        try {
            Gson gson = new Gson();
            itemsData = gson.fromJson(response, MctBannerInfo.class );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemsData;
    }
    @Override
    public String getAction() {
        return mAction;
    }

}
