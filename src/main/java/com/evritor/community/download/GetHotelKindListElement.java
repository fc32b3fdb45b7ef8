/*
 * Builds the request that asks the server's public dictionary endpoint for the "HotelRoomType"
 * entries. getUrl composes the endpoint address and stores it in mUrl. generateParams assembles
 * the project, token and code pairs plus the shared statistics pairs, and getAction returns a
 * per-instance action string; responses are not parsed here.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GetHotelKindListElement extends BaseElement {
    private String mUrl;
    private final String TAG = "GetHotelKindListElement";
    /**
     * The action string is fixed when the instance is created, with the creation time in
     * milliseconds appended.
     */
    private String mAction = "Action.EpServiceElement" + System.currentTimeMillis();

    public GetHotelKindListElement() {

    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/util/getPubDict";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();

        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("code", "HotelRoomType"));
        CacheUtils.addStatParams(params);
        // mUrl is assigned only in getUrl, so the logged request includes the address only if
        // getUrl ran first.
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

    @Override
    public void clear() {

    }


}
