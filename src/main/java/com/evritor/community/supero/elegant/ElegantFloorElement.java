/*
 * Describes the request for the floor list of one building: the endpoint, an action string for
 * each instance, and the parameters. ElegantActivity keeps a single instance, sets the building id
 * before each request, and cancels the instance's requests in onDestroy.
 */
package com.evritor.community.supero.elegant;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ElegantFloorElement extends BaseElement {
    private String mAction;
    private String mUrl;
    private final String TAG = "ElegantLevelElement";
    private String buildingId;

    public ElegantFloorElement() {
        mAction = "Action.ElegantLevelElement" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/BaseData/getBuildingFloors";
        return mUrl;
    }

    /**
     * Overwrites the building id of the shared instance, so the next generateParams call sends the
     * newest value.
     */
    public void setParams(String buildingId) {
        this.buildingId = buildingId;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("buildingId", buildingId));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + mUrl);
        return params;
    }

    @Override
    public void parseResponse(String s) {
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }
}
