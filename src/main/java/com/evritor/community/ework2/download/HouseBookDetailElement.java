/*
 * Request element that fetches one booking's details. getUrl names the endpoint, generateParams
 * sends the login token, the booking id from setParams and the shared stat params, and
 * parseResponseData turns the JSON object reply into a RetHouseBookDetail that getRet returns.
 * setParams must run before generateParams, or the id pair carries null.
 */
package com.evritor.community.ework2.download;

import com.evritor.community.download.BaseElement;
import com.evritor.community.ework2.data.HouseBookDetailBean;
import com.evritor.community.ework2.data.RetHouseBookDetail;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 功能：我的预定详情
 */

public class HouseBookDetailElement extends BaseElement  {
    private final String TAG = "HouseBookDetail";
    /**
     * The creation time in milliseconds is appended, so elements made in different milliseconds
     * get distinct actions; two made in the same millisecond share one.
     */
    private String mAction = "Action.HouseBookDetail" + System.currentTimeMillis();
    private String mUrl;
    private RetHouseBookDetail mRet;
    private String id;


    @Override
    public String getUrl() {
        // The URL is rebuilt on each call from the configured server base.
        mUrl = ConfigUtils.SERVER_EWORK + "/eworkAbout/getEWhouseOrderedDetail";
        return mUrl;
    }

    public void setParams(String id) {
        this.id = id;
    }

    public RetHouseBookDetail getRet(){
        return mRet;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("id", id));
        CacheUtils.addStatParams(params);
        return params;
    }

    @Override
    public void parseResponse(String response) {
    }

    public void parseResponseData(String response) {
        LogUtils.d(TAG, "response:" + response);
        // The result is created before parsing, so even when Gson throws, getRet returns a
        // non-null result whose info is null, and print logs "data:null".
        mRet = new RetHouseBookDetail();
        try {
            Gson gson = new Gson();
            HouseBookDetailBean info = gson.fromJson(response, HouseBookDetailBean.class);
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
     * Releases the result; getRet returns null until the next parseResponseData.
     */
    @Override
    public void clear() {
        if (mRet != null) {
            mRet.clear();
            mRet = null;
        }
    }
}
