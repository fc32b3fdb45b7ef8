/*
 * Builds a paged request for the user's integral detail records on the identity server. Callers
 * set the page index, page size and transaction type through the setters. generateParams then
 * turns these into request pairs together with the cached token and the shared statistics pairs;
 * the response is not parsed in this class.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GetIntegralElement extends BaseElement {
    private String mUrl;
    private String mAction = "Action.GetIntegralElement" + System.currentTimeMillis();

    //  参数
    private int pageIndex;
    /**
     * int fields default to 0, so a page index or size that was never set is sent as "0".
     */
    private int pageSize;
    /**
     * Stays null until setTransType is called, and that null is then passed as the transType
     * value.
     */
    private String transType;

    public GetIntegralElement() {

    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * @param position 0 selects "T02", any other value "T01"
     *
     */
    public void setTransType(int position) {
        if (position == 0) {
            transType = "T02";
        }
        else {
            transType = "T01";
        }
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_IDENTITY + "/integral/user/selectIntegralDetail";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // The page index goes out under the key "startIndex"; for example, pageIndex 2 yields the
        // pair startIndex="2".
        params.add(new BasicNameValuePair("startIndex", "" + pageIndex));
        params.add(new BasicNameValuePair("pageSize", "" + pageSize));
        params.add(new BasicNameValuePair("transType", transType));
        CacheUtils.addStatParams(params);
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
