/*
 * Requests a page of projects matching a search key from the ConfigUtils.SERVER_HOME base.
 * setParams supplies the key, page number and page size, and generateParams sends them with the
 * CacheUtils token and the stat parameters. The caller passes the raw reply to parseResponseData,
 * which turns a JSON array into BuildingSearchBean objects; the overridden parseResponse does
 * nothing.
 */
package com.evritor.community.download;

import com.evritor.community.data.BuildingSearchBean;
import com.evritor.community.data.RetBase;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class BuildingSearchElement extends BaseElement {
    private final String TAG = "BuildingSearch";
    private RetBase mRet;
    @Deprecated
    private String mToken;
    private String searchKey;
    private int pageNo;
    private int pageSize;
    private String mUrl;
    private String mAction= "Action.CompanySearch" + System.currentTimeMillis();

    @Deprecated
    public void setFixedParams(String token) {
        mToken = token;
    }

    /**
     * Number and size are stored as given, with no range check, and sent as decimal strings, so 2
     * and 20 become "2" and "20".
     */
    public void setParams(String key, int number, int size) {
        searchKey = key;
        pageNo = number;
        pageSize = size;
    }

    public RetBase getRet() {
        return mRet;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/BaseData/getProjectList";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("token",CacheUtils.getToken()));
        params.add(new BasicNameValuePair("searchKey",searchKey));
        params.add(new BasicNameValuePair("pageNo", pageNo + ""));
        params.add(new BasicNameValuePair("pageSize", pageSize + ""));
        CacheUtils.addStatParams(params);
        // params carry the session token, so only the url is logged
        LogUtils.d(TAG, "request:" + mUrl);
        return params;
    }

    @Override
    public void parseResponse(String response) {

    }

    @Override
    public void clear() {

    }

    @Override
    public String getAction() {
        return mAction;
    }

    /**
     * Gson decodes the reply as a list through a TypeToken, so the element type survives erasure.
     * Any exception is printed and the method returns null, so callers must handle null as well as
     * an empty list.
     */
    public List<BuildingSearchBean> parseResponseData(String response) {
        LogUtils.d(TAG, "response:" + response);
        List<BuildingSearchBean> mBuildings =null;
        try {
            Gson gson = new Gson();
            mBuildings = gson.fromJson(response,new TypeToken<List<BuildingSearchBean>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mBuildings;
    }
}
