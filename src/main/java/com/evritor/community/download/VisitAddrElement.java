/*
 * Fetches the visit address list from SERVER_IDENTITY "/invitation/getCusProList", sending only
 * the cached token. The response can be read two ways. parseResponse takes an object with code,
 * describe and a "data" array. parseListResponse takes a bare JSON array through Gson. Both
 * replace the RetVisitAddr that getRet returns, and clear drops it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetVisitAddr;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VisitAddrElement extends BaseElement {
    private final String TAG = "VisitAddr";
    private String mAction = "Action.VisitAddr";
    private String mUrl;

    @Deprecated
    private String mToken;
    private RetVisitAddr mRetVisitAddr;

    @Deprecated
    public void setFixedParams(String token) {
        mToken = token;
    }

    public RetVisitAddr getRet() {
        return mRetVisitAddr;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_IDENTITY + "/invitation/getCusProList";
        LogUtils.d(TAG, "url:" + mUrl);
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(params);
        LogUtils.i(TAG, mUrl, params);
        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            mRetVisitAddr = new RetVisitAddr();
            JSONObject ret = new JSONObject(response);

            mRetVisitAddr.setCode(ret.optString("code"));
            mRetVisitAddr.setDescribe(ret.optString("describe"));

            JSONArray data = ret.optJSONArray("data");
            // When "data" is missing or not an array, setList is never called, and only code and
            // describe are filled.
            if (data != null) {
                List<RetVisitAddr.VisitAddrInfo> list = new ArrayList<>();
                // The list is attached before the loop, so if an element fails to parse, the
                // result keeps the entries read so far. For example, it holds two of five entries
                // when the third throws.
                mRetVisitAddr.setList(list);
                for (int i = 0; i < data.length(); i++) {
                    // getJSONObject throws JSONException for an element that is not an object.
                    // This ends the loop, and the exception is caught below.
                    JSONObject info = data.getJSONObject(i);
                    if (info != null) {
                        RetVisitAddr.VisitAddrInfo visitAddrInfo = new RetVisitAddr.VisitAddrInfo();
                        visitAddrInfo.setId(info.optString("id"));
                        visitAddrInfo.setUnitId(info.optString("unitId"));
                        // The build id is read from the key "bulidId".
                        visitAddrInfo.setBuildId(info.optString("bulidId"));
                        visitAddrInfo.setUnitName(info.optString("unitName"));
                        visitAddrInfo.setPosition(info.optString("position"));
                        visitAddrInfo.setRegionName(info.optString("regionName"));
                        visitAddrInfo.setPingyinName(info.optString("pingyinName"));
                        visitAddrInfo.setIpingyinName(info.optString("ipingyinName"));
                        visitAddrInfo.setProjectId(info.optString("projectId"));
                        list.add(visitAddrInfo);
                    }
                }
            }
            mRetVisitAddr.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //解析返回的list字符串，
    public RetVisitAddr parseListResponse(String response) throws Exception {
        // This replaces any earlier result. Code and describe stay unset here, since the input
        // holds only the array.
        mRetVisitAddr = new RetVisitAddr();
        Gson gson = new Gson();
        List<RetVisitAddr.VisitAddrInfo> list = null;
        // The anonymous TypeToken subclass keeps the generic element type that erasure would drop,
        // so Gson builds VisitAddrInfo items instead of maps. Gson's parse errors are thrown to
        // the caller rather than caught as in parseResponse.
        list = gson.fromJson(response, new TypeToken<List<RetVisitAddr.VisitAddrInfo>>() {
        }.getType());
        mRetVisitAddr.setList(list);
        return mRetVisitAddr;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
        if (mRetVisitAddr != null) {
            mRetVisitAddr.clear();
            mRetVisitAddr = null;
        }
    }
}
