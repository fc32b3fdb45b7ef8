/*
 * Builds one request to the shareSpaceApp getSpaceDetailForApp endpoint for a single space on a
 * given booking date. The space id and date come from setParams, and the user id, token and
 * project id come from CacheUtils at build time. getUrl keeps the composed URL in mUrl for the
 * request log in generateParams.
 */
package com.evritor.community.supero.sharespace;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 会议室详情
 */
public class ElementReserveMeetRoomDetail extends BaseElement {
    private final String TAG = "ElementReserveMeetRoomDetail";
    private String mAction;
    private String mUrl;

    private String spaceId;
    private String bookDate;

    public ElementReserveMeetRoomDetail() {
        mAction = "Action.ElementReserveMeetRoomDetail" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/shareSpaceApp/getSpaceDetailForApp";
        return mUrl;
    }

    /**
     * Both values are sent as given; the date format is not checked here, so it must already match
     * what the server parses.
     */
    public void setParams(String spaceId, String bookDate) {
        this.spaceId = spaceId;
        this.bookDate = bookDate;
    }


    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("spaceId", spaceId));
        params.add(new BasicNameValuePair("bookDate", bookDate));
        // The project id is read from CacheUtils each time generateParams runs, so a project
        // change after the list is built is not reflected unless the list is built again.
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String jsonStr) {

    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }
}
