/*
 * Builds a paged request to the shareSpaceApp getSpaceListForApp endpoint for a booking date and
 * space type, with an optional search payload. The two setters fill separate fields: setParams
 * sets paging, date and type, and setSearchValJson sets the search text. Either may be called
 * alone, and the other's fields keep their last values. generateParams reads all of them together
 * with the cached user id, token and project id.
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
 * 空间列表
 */
public class ElementReserveMeetRoom extends BaseElement {
    private final String TAG = "ElementReserveMeetRoom";
    private String mAction;
    private String mUrl;

    private String pageIndex;
    private String pageSize;
    private String bookDate;
    private String spaceType;
    /**
     * Sent as the searchValJson field exactly as stored; nothing here builds or checks the JSON,
     * and it stays null until setSearchValJson is called.
     */
    private String searchValJson;

    public ElementReserveMeetRoom() {
        mAction = "Action.ElementReserveMeetRoom" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/shareSpaceApp/getSpaceListForApp";
        return mUrl;
    }

    public void setParams(String pageIndex, String pageSize, String bookDate, String spaceType) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.bookDate = bookDate;
        this.spaceType = spaceType;
    }

    /**
     * Replaces only the search payload, so one instance can be sent again with a new filter
     * without calling setParams again.
     */
    public void setSearchValJson(String searchValJson) {
        this.searchValJson = searchValJson;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("pageIndex", pageIndex));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        params.add(new BasicNameValuePair("bookDate", bookDate));
        params.add(new BasicNameValuePair("spaceType", spaceType));
        params.add(new BasicNameValuePair("searchValJson", searchValJson));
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
