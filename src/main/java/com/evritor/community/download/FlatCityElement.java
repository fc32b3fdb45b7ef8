/*
 * Builds the request for the city list and parses the reply into a RetFlatCity. The request
 * carries only the token plus the pairs that CacheUtils.addStatParams appends. The reply is a bare
 * JSON array read by parseResponseData, not by the overridden parseResponse, and getRet returns
 * what that call built.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetFlatCity;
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

public class FlatCityElement extends BaseElement {
    private final String TAG = "FlatCity";
    private String mUrl;
    @Deprecated
    private String mToken;
    private String mAction;

    private RetFlatCity mRetFlatCity;

    public FlatCityElement() {
        // Appending the time in milliseconds gives elements created in different milliseconds
        // different actions.
        this.mAction = "Action.FlatCity" + System.currentTimeMillis();
    }

    @Deprecated
    public void setFixedParams(String token) {
        this.mToken = token;
    }

    public RetFlatCity getRet() {
        return mRetFlatCity;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FLAT + "/house/selectCity";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(params);
        // mUrl is set only by getUrl, so the logged request includes the URL only when getUrl ran
        // first.
        LogUtils.d(TAG,"request:" + Utils.getRequest(mUrl,params));
        return params;
    }

    @Override
    public void parseResponse(String response) {
    }
    
    public void parseResponseData(String response) {
        LogUtils.d(TAG,"response:" + response);
        try {
            mRetFlatCity = new RetFlatCity();
            // Throws JSONException unless the whole text is a JSON array.
            JSONArray retJson = new JSONArray(response);
            if (retJson != null) {
                List<RetFlatCity.FlatCityInfo> list = new ArrayList<RetFlatCity.FlatCityInfo>();
                // The list is attached before the loop, so entries added before a failure stay
                // visible through getRet.
                mRetFlatCity.setList(list);
                for (int i = 0; i < retJson.length(); i++) {
                    // getJSONObject throws on an entry that is not an object, which ends the loop.
                    // For [{..}, 3, {..}] only the first entry is kept.
                    JSONObject tempJson = retJson.getJSONObject(i);
                    if (tempJson != null) {
                        RetFlatCity.FlatCityInfo info = new RetFlatCity.FlatCityInfo();
                        info.setId(tempJson.optString("id"));
                        info.setRegionSort(tempJson.optString("regionSort"));
                        list.add(info);
                    }
                }
            }
            mRetFlatCity.print();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
    }

}
