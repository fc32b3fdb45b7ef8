/*
 * Request element for a paged list of stations filtered by rank and ordered time within the
 * current project. The setters fill houseRank, orderedTime, pageIndex and pageSize, generateParams
 * adds the token and project id from CacheUtils plus the stat params, and parseResponseData turns
 * a JSON array reply into a RetHouseList of HouseBean. setParams and the single-field setters
 * write the same fields, so the last call wins.
 */
package com.evritor.community.ework2.download;

import com.evritor.community.download.BaseElement;
import com.evritor.community.ework2.data.HouseBean;
import com.evritor.community.ework2.data.RetHouseList;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 功能：驿站列表信息
 */

public class HouseListElement extends BaseElement {

    /**
     * Rank codes callers may pass as houseRank; the chosen code is sent unchanged as the
     * "houseRank" value.
     */
    public static final String HOUSE_RANK_STATION = "3"; //服务型-驿站
    public static final String HOUSE_RANK_SITE = "4"; //服务型-工位
    public static final String HOUSE_RANK_SHOP = "5"; //服务型-会议室

    private final String TAG = "HouseList";
    /**
     * The creation time in milliseconds is appended, so elements made at different moments get
     * distinct actions.
     */
    private String mAction = "Action.HouseList" + System.currentTimeMillis();
    private String mUrl;
    private RetHouseList mRet;
    private String houseRank;
    private String orderedTime;
    private int pageIndex;
    private int pageSize;

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_EWORK + "/eworkAbout/getEWStationListApp";
        return mUrl;
    }

    /**
     * Sets rank and time together; setOrderedTime and setHouseRank below each change one of them
     * and keep the other.
     */
    public void setParams(String houseRank,String orderedTime) {
        this.houseRank = houseRank;
        this.orderedTime= orderedTime;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setOrderedTime(String orderedTime){
        this.orderedTime = orderedTime;
    }

    public void setHouseRank(String houseRank){
        this.houseRank = houseRank;
    }

    public RetHouseList getRet(){
        return mRet;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // The project id is read from the cache each time parameters are built, so a project
        // change between requests is picked up by the next request.
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("houseRank", houseRank));
        params.add(new BasicNameValuePair("orderedTime", orderedTime));
        // Page numbers are turned into decimal strings; if the setters were never called, both are
        // sent as "0".
        params.add(new BasicNameValuePair("pageIndex", "" + pageIndex));
        params.add(new BasicNameValuePair("pageSize", "" + pageSize));
        CacheUtils.addStatParams(params);
        return params;
    }

    @Override
    public void parseResponse(String response) {
    }

    public void parseResponseData(String response) {
        LogUtils.d(TAG, "response:" + response);
        // The result is created before parsing, so a failed parse leaves a non-null RetHouseList
        // holding a null list.
        mRet = new RetHouseList();
        try {
            Gson gson = new Gson();
            // The TypeToken makes Gson build HouseBean elements; a reply that is not a JSON array
            // throws and the catch below leaves the list null.
            List<HouseBean> list = gson.fromJson(response, new TypeToken<List<HouseBean>>(){}.getType());
            mRet.setList(list);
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
     * RetHouseList.clear empties the list in place, so a list taken earlier through getRet becomes
     * empty too.
     */
    @Override
    public void clear() {
        if (mRet != null) {
            mRet.clear();
            mRet = null;
        }
    }
}
