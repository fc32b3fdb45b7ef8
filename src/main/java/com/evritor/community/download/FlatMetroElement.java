/*
 * Fetches the metro stations for a city area and line, returning them as a list of FlatMetroInfo
 * entries. setParams takes the city first and the line second. generateParams sends these as
 * regionSort and regionSubsort after the cached token, followed by the stat parameters.
 * parseResponseData reads a top-level JSON array into a new RetFlatMetro held for getRet;
 * parseResponse and clear do nothing.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetFlatMetro;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业务：房屋【地铁线路】元件
 */
public class FlatMetroElement extends BaseElement {

    @Deprecated
    private String mToken;
    private String mUrl;

    private RetFlatMetro mRetFlatMetro;

    private final String TAG = "FlatMetro";

    /**
     * 用于区分回调
     */
    private String mAction = "Action.FlatMetro" + System.currentTimeMillis();

    public FlatMetroElement() {
    }

    @Deprecated
    public void setFixedParams(String accessKeyIn) {
        mToken = accessKeyIn;
    }

    /**
     * Argument order is city then line, the reverse of the order in which the two fields are
     * assigned; swapping them at a call site sends each value under the other key.
     */
    public void setParams(String city,
                          String mtro){
        this.mMtro = mtro;
        this.mCity = city;
    }

    public RetFlatMetro getRet() {
        return mRetFlatMetro;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FLAT + "/house/selectStation";
        return mUrl;
    }

    private String mMtro;
    private String mCity;

    @Override
    public List<NameValuePair> generateParams() {

        List<NameValuePair> params = new ArrayList<NameValuePair>();

        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("regionSubsort", mMtro));//地铁线路
        params.add(new BasicNameValuePair("regionSort", mCity));//城市区域ID

        CacheUtils.addStatParams(params);

        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl,params));
        return params;
    }

    @Override
    public void parseResponse(String responseIn) {
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
    }

    public void parseResponseData(String responseIn) {
        LogUtils.d(TAG, "response:" + responseIn);
        try {
            mRetFlatMetro = new RetFlatMetro();
            // The reply must be a bare array; an object or malformed text throws, and getRet then
            // returns the empty RetFlatMetro created just above.
            JSONArray data = new JSONArray(responseIn);
            if (data != null){
                RetFlatMetro.FlatMetroInfo flatInfo;
                List<RetFlatMetro.FlatMetroInfo> rri = new ArrayList<RetFlatMetro.FlatMetroInfo>();
                mRetFlatMetro.setList(rri);
                for (int i = 0; i < data.length(); i++) {

                    // Each element must be an object or getJSONObject throws and parsing stops; a
                    // missing id or regionSpecifictype becomes an empty string, so [{"id":"7"}]
                    // yields one entry with id 7 and an empty type.
                    JSONObject tempObj = data.getJSONObject(i);
                    if (tempObj != null) {
                        flatInfo = new RetFlatMetro.FlatMetroInfo();
                        flatInfo.setId(tempObj.optString("id"));
                        flatInfo.setRegionSpecifictype(tempObj.optString("regionSpecifictype"));
                        rri.add(flatInfo);
                    }
                }
            }
            mRetFlatMetro.print();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
