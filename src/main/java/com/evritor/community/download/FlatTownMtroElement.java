/*
 * Fetches the towns or metro lines in a city district as a list of FlatTownMtroInfo entries.
 * setParams records a region type and a district. generateParams sends these as regionType and
 * regionSort after the cached token and before the stat parameters. parseResponseData reads a
 * top-level JSON array into a new RetFlatTownMtro for getRet; parseResponse and clear do nothing.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetFlatTownMtro;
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
 * 业务：房屋【镇区/地铁线路】元件
 */
public class FlatTownMtroElement extends BaseElement {

    @Deprecated
    private String mToken;
    private String mUrl;

    /**
     * Null until parseResponseData first runs.
     */
    private RetFlatTownMtro mRetFlatTownMtro;

    private final String TAG = "FlatTownMtro";

    /**
     * 用于区分回调
     */
    private String mAction = "Action.FlatTownMtro" + System.currentTimeMillis();

    public FlatTownMtroElement() {
    }

    @Deprecated
    public void setFixedParams(String accessKeyIn) {
        mToken = accessKeyIn;
    }

    /**
     * Stored as given; a null type or city goes into its pair as a null value.
     */
    public void setParams(String type,
                          String city){
        this.mType = type;
        this.mCity = city;
    }

    public RetFlatTownMtro getRet() {
        return mRetFlatTownMtro;
    }

    @Override
    public String getUrl() {
        // The endpoint is recomputed and stored in mUrl on every call; generateParams only logs
        // that stored value.
        mUrl = ConfigUtils.SERVER_FLAT + "/house/selectTownOrMTR";
        return mUrl;
    }

    private String mType;
    private String mCity;

    @Override
    public List<NameValuePair> generateParams() {

        List<NameValuePair> params = new ArrayList<NameValuePair>();

        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("regionType", mType));//区域类型
        params.add(new BasicNameValuePair("regionSort", mCity));//所在区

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
            mRetFlatTownMtro = new RetFlatTownMtro();
            // A reply that is not a JSON array throws here and leaves the empty RetFlatTownMtro
            // from the line above as the result.
            JSONArray data = new JSONArray(responseIn);
            if (data != null){
                RetFlatTownMtro.FlatTownMtroInfo flatInfo;
                List<RetFlatTownMtro.FlatTownMtroInfo> rri = new ArrayList<RetFlatTownMtro.FlatTownMtroInfo>();
                mRetFlatTownMtro.setList(rri);
                for (int i = 0; i < data.length(); i++) {

                    JSONObject tempObj = data.getJSONObject(i);
                    if (tempObj != null) {
                        flatInfo = new RetFlatTownMtro.FlatTownMtroInfo();
                        flatInfo.setId(tempObj.optString("id"));
                        flatInfo.setRegionSubsort(tempObj.optString("regionSubsort"));
                        rri.add(flatInfo);
                    }
                }
            }
            mRetFlatTownMtro.print();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
