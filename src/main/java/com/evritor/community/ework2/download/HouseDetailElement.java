/*
 * Request element for one house's details at a given ordered time. setParams stores the id and
 * orderedTime, generateParams sends them with the token and stat params, and parseResponseData
 * parses the JSON object reply into a HouseBean wrapped in a RetHouseDetail. setParams must run
 * before the request parameters are built, or both pairs carry null.
 */
package com.evritor.community.ework2.download;

import com.evritor.community.download.BaseElement;
import com.evritor.community.ework2.data.HouseBean;
import com.evritor.community.ework2.data.RetHouseDetail;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 功能：房源详情信息
 */

public class HouseDetailElement extends BaseElement {
    /**
     * This log tag is the same string HouseListElement uses, so log lines from both classes share
     * one tag.
     */
    private final String TAG = "HouseList";
    /**
     * The creation time in milliseconds is appended so the action differs between elements made at
     * different moments.
     */
    private String mAction = "Action.HouseDetail" + System.currentTimeMillis();
    private String mUrl;
    private RetHouseDetail mRet;
    private String id;
    private String orderedTime;

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_EWORK + "/eworkAbout/getEWStationDetail";
        return mUrl;
    }

    public void setParams(String id, String orderedTime) {
        this.id = id;
        this.orderedTime = orderedTime;
    }

    public RetHouseDetail getRet(){
        return mRet;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("id", id));
        // orderedTime is forwarded exactly as given; its format is not checked here.
        params.add(new BasicNameValuePair("orderedTime", orderedTime));
        CacheUtils.addStatParams(params);
        return params;
    }

    @Override
    public void parseResponse(String response) {
    }

    public void parseResponseData(String response) {
        LogUtils.d(TAG, "response:" + response);
        // The result is created before parsing, so when Gson throws, getRet still returns an
        // object whose info is null.
        mRet = new RetHouseDetail();
        try {
            Gson gson = new Gson();
            HouseBean info = gson.fromJson(response, HouseBean.class);
            mRet.setInfo(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRet.print();

    }

    @Override
    public String getAction() {
        return mAction;
    }

    /**
     * Nulls the result, so getRet returns null until the next parse.
     */
    @Override
    public void clear() {
        if (mRet != null) {
            mRet.clear();
            mRet = null;
        }
    }
}
