/*
 * Requests ad entries for one project and position from the ad server and parses them into a
 * RetHomeAd held by the element. setParams must run before generateParams, or projectId and
 * position are sent as null values. There are two parsers for two reply shapes: parseResponse
 * reads an object with code, describe and a data array, and parseListResponse reads a bare array.
 * Both replace mRetHomeAd, which getRet exposes until clear releases it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetHomeAd;
import com.evritor.community.data.RetHomeAd.AdvInfo;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页广告位
 * */
public class HomeAdElement extends BaseElement {
    private final String TAG = "HomeAd";

    private String mProjectId;
    private String mPosition;

    @Deprecated
    private String mToken;

    private String mAction;
    private String mUrl;

    /**
     * Result of the latest parse. It is null before any parse and after clear.
     */
    private RetHomeAd mRetHomeAd;

    public HomeAdElement() {
        mAction = "Action.HomeAd" + System.currentTimeMillis();
    }


    @Deprecated
    public void setFixedParams(String token) {
        mToken = token;
    }

    public void setParams(String projectId, String position) {
        mProjectId = projectId;
        mPosition = position;
    }

    public RetHomeAd getRet() {
        return mRetHomeAd;
    }

    @Override
    public String getUrl() {
        // The URL is kept in mUrl so that generateParams can pass it to the log call. If
        // generateParams runs before getUrl, that value is still null.
        mUrl = ConfigUtils.SERVER_ADV + "/adv/queryAdv";
        LogUtils.d(TAG, "url:" + mUrl);
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("projectId", mProjectId));
        params.add(new BasicNameValuePair("position", mPosition));
        CacheUtils.addStatParams(params);
        LogUtils.i(TAG, mUrl, params);
        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            // A new result is created before parsing. A reply that is not valid JSON therefore
            // leaves getRet returning an empty RetHomeAd, not the previous one.
            mRetHomeAd = new RetHomeAd();
            JSONObject json = new JSONObject(response);
            // optString returns an empty string for a missing key, so an absent code or describe
            // becomes "" rather than null.
            mRetHomeAd.setCode(json.optString("code"));
            mRetHomeAd.setDescribe(json.optString("describe"));
            JSONArray array = json.optJSONArray("data");
            // When data is missing or is not an array, the result's list stays unset. An empty
            // array gives an empty list.
            if (array != null) {
                List<AdvInfo> list = new ArrayList<RetHomeAd.AdvInfo>();
                // The list is attached before it is filled, so each entry added in the loop is
                // visible through the result.
                mRetHomeAd.setList(list);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.optJSONObject(i);
                    // Entries that are not JSON objects are skipped, so the list can be shorter
                    // than the array. For example, [{...}, 5, {...}] yields two ads.
                    if (obj != null) {
                        AdvInfo info = new AdvInfo();
                        info.setId(obj.optString("id"));
                        info.setProjectId(obj.optString("projectId"));
                        info.setPosition(obj.optString("position"));
                        info.setAdvertisingImg(obj.optString("advertisingImg"));
                        info.setAdvertisingOrder(obj.optString("advertisingOrder"));
                        info.setStatus(obj.optString("status"));
                        info.setTimeStamp(obj.optString("timeStamp"));
                        info.setCreateBy(obj.optString("createBy"));
                        info.setCreateTime(obj.optString("createTime"));
                        info.setModifyBy(obj.optString("modifyBy"));
                        info.setModifyTime(obj.optString("modifyTime"));
                        list.add(info);
                    }
                }
            }
            mRetHomeAd.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Parses a reply that is a bare JSON array of ads, using the same field mapping as
     * parseResponse but with no code or describe. Errors are not caught. Text that is not an array
     * throws to the caller after mRetHomeAd has already been replaced by an empty result.
     */
    public RetHomeAd parseListResponse(String response) throws Exception {
        LogUtils.d(TAG, "response:" + response);
    	mRetHomeAd = new RetHomeAd();
        JSONArray array = new JSONArray(response);
        if (array != null) {
            List<AdvInfo> list = new ArrayList<RetHomeAd.AdvInfo>();
            mRetHomeAd.setList(list);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                if (obj != null) {
                    AdvInfo info = new AdvInfo();
                    info.setId(obj.optString("id"));
                    info.setProjectId(obj.optString("projectId"));
                    info.setPosition(obj.optString("position"));
                    info.setAdvertisingImg(obj.optString("advertisingImg"));
                    info.setAdvertisingOrder(obj.optString("advertisingOrder"));
                    info.setStatus(obj.optString("status"));
                    info.setTimeStamp(obj.optString("timeStamp"));
                    info.setCreateBy(obj.optString("createBy"));
                    info.setCreateTime(obj.optString("createTime"));
                    info.setModifyBy(obj.optString("modifyBy"));
                    info.setModifyTime(obj.optString("modifyTime"));
                    list.add(info);
                }
            }
            }
        
        return mRetHomeAd;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
        // Clears the result's contents and then drops the reference, so getRet returns null
        // afterwards.
        if (mRetHomeAd != null) {
            mRetHomeAd.clear();
            mRetHomeAd = null;
        }
    }

}
