/*
 * Request element that fetches PM page info for the current project. generateParams sends the
 * token, project id and stat params, and parseResponseData parses the JSON reply into a
 * HousePMBean and returns it directly instead of storing it. mRet is a bare RetBase tagged
 * "HousePMInfo" with no payload.
 */
package com.evritor.community.ework2.download;

import com.evritor.community.data.RetBase;
import com.evritor.community.download.BaseElement;
import com.evritor.community.ework2.data.HousePMBean;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 功能：PM页面信息
 */

public class HousePMInfoElement extends BaseElement {
    private final String TAG = "HousePMInfo";
    private String mAction = "Action.HousePMInfo" + System.currentTimeMillis();
    private String mUrl;
    private RetBase mRet;

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_EWORK + "/eworkAbout/getPagePMInfo";
        return mUrl;
    }

    public RetBase getRet(){
        return mRet;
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

    public HousePMBean parseResponseData(String response) {
        LogUtils.d(TAG, "response:" + response);
        // A new result is made on each parse but holds no data, so getRet gives only the base
        // result.
        mRet = new RetBase(TAG);
        HousePMBean data = null;
        try {
            Gson gson = new Gson();
            data = gson.fromJson(response, HousePMBean.class);
            // If Gson returns null, as it does for an empty reply, this call throws and the catch
            // below turns the outcome into a null return.
            data.print();
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse or print failure yields null, so callers must check the returned bean.
            data = null;
        }
        return data;

    }

    @Override
    public String getAction() {
        return mAction;
    }

    /**
     * Drops the bare result; the returned HousePMBean is never held here, so this does not touch
     * it.
     */
    @Override
    public void clear() {
        if (mRet != null) {
            mRet.clear();
            mRet = null;
        }
    }
}
