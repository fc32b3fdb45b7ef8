/*
 * Request element for a paged list of bookings filtered by house name. setParams, setPageIndex and
 * setPageSize store the query, generateParams packs them with the token and stat params, and
 * parseResponseData turns a JSON array reply into a RetHouseBookList read through getRet.
 * pageIndex and pageSize stay 0 if never set.
 */
package com.evritor.community.ework2.download;

import com.evritor.community.download.BaseElement;
import com.evritor.community.ework2.data.HouseBookBean;
import com.evritor.community.ework2.data.RetHouseBookList;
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
 * 功能：预定信息列表(外部使用)
 */

public class HouseBookListElement extends BaseElement {
    private final String TAG = "HouseBookList";
    /**
     * Appending the creation time in milliseconds keeps actions of elements made at different
     * moments apart.
     */
    private String mAction = "Action.HouseBookList" + System.currentTimeMillis();
    private String mUrl;
    private RetHouseBookList mRet;
    private String houseName;
    private int pageIndex;
    private int pageSize;

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_EWORK + "/eworkAbout/getEWhouseOrderedListApp";
        return mUrl;
    }

    public void setParams(String houseName) {
        this.houseName = houseName;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public RetHouseBookList getRet(){
        return mRet;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("houseName", houseName));
        // The ints become decimal strings by concatenation; for example, pageIndex 2 and pageSize
        // 20 are sent as "2" and "20".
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
        // The result is created before parsing, so a malformed reply still leaves a non-null
        // RetHouseBookList, holding a null list.
        mRet = new RetHouseBookList();
        try {
            Gson gson = new Gson();
            // The TypeToken keeps the element type, so Gson builds HouseBookBean objects rather
            // than generic maps; the reply must be a bare JSON array, or Gson throws and the catch
            // below leaves the list null.
            List<HouseBookBean> list = gson.fromJson(response, new TypeToken<List<HouseBookBean>>(){}.getType());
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
     * RetHouseBookList.clear empties the list in place, so a list taken earlier from
     * getRet().getList() also becomes empty.
     */
    @Override
    public void clear() {
        if (mRet != null) {
            mRet.clear();
            mRet = null;
        }
    }
}
