/*
 * Builds a paged request to the shareSpace getUserFWPTransactionRecords endpoint, adding a search
 * value, a cost type and a fixed platformType. setParams supplies the four caller values.
 * generateParams appends those first, then the constant and the cached token and project id.
 * getUrl stores mUrl only for the debug line.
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
 * 用户FWP交易记录
 */
public class ElementReserveFwpCoinComeIn extends BaseElement {
    private final String TAG = "ElementReserveFwpCoinComeIn";
    private String mAction;
    private String mUrl;

    private String pageIndex;
    private String pageSize;
    private String searchVal;
    private String costType;

    public ElementReserveFwpCoinComeIn() {
        mAction = "Action.ElementReserveFwpCoinComeIn" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/shareSpace/getUserFWPTransactionRecords";
        return mUrl;
    }


    /**
     * None of the arguments is checked or trimmed; an empty searchVal is sent as an empty value
     * and a null one as a pair with a null value.
     */
    public void setParams(String pageIndex, String pageSize, String searchVal, String costType) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.searchVal = searchVal;
        this.costType = costType;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("pageIndex", pageIndex));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        params.add(new BasicNameValuePair("searchVal", searchVal));
        params.add(new BasicNameValuePair("costType", costType));
        // The platform type is a literal written into every request from this class, not taken
        // from setParams or the cache.
        params.add(new BasicNameValuePair("platformType", "2"));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        CacheUtils.addStatParams(params);
        // The logged request is built after CacheUtils.addStatParams so it matches the list
        // returned, and it shows a null URL if getUrl was not called first.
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
