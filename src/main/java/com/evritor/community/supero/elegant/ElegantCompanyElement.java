/*
 * Describes the request for the companies on one floor of a building: the endpoint URL, an action
 * string for each instance, and the name-value parameters. setParams must be called before the
 * request is built. The project id and token are read from CacheUtils every time the parameters
 * are generated.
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

public class ElegantCompanyElement extends BaseElement {
    private String mAction;
    private String mUrl;
    private final String TAG = "ElegantCompanyElement";
    private String acturalFloor;
    private String buildingId;

    public ElegantCompanyElement() {
        // Appending the current time in milliseconds makes instances created at different moments
        // carry different actions.
        mAction = "Action.ElegantCompanyElement" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/BaseData/getCompanyListByBuilding";
        return mUrl;
    }
    
    /**
     * Takes the floor first and the building id second; both go into the parameters unchanged.
     */
    public void setParams(String floor,String buildingId) {
        this.buildingId = buildingId;
        this.acturalFloor = floor;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("buildingId", buildingId));
        params.add(new BasicNameValuePair("acturalFloor", acturalFloor));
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
