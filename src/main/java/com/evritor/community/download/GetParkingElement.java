/*
 * Requests parking information for a given subtime from the identity server and keeps the parsed
 * reply. setParams stores the subtime, and generateParams sends it with the cached token and the
 * shared statistics pairs. parseResponse turns the JSON reply into a RetGetParking, which getRet
 * exposes until clear releases it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetGetParking;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class GetParkingElement extends BaseElement {
    private final String TAG = "GetParking";
    private String mUrl;
    private String mAction = "Action.GetParking" + System.currentTimeMillis();
    @Deprecated
    private String mToken;
    /**
     * Null until setParams is called; then sent as the "subtime" value.
     */
    private String mSubTime;
    /**
     * Null before the first parseResponse and again after clear, so callers of getRet must handle
     * null.
     */
    private RetGetParking mRetGetParking;

    public GetParkingElement() {

    }

    @Deprecated
    public void setFixedParams(String token) {
        mToken = token;
    }

    public void setParams(String subtime) {
        mSubTime = subtime;
    }

    public RetGetParking getRet() {
        return mRetGetParking;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_IDENTITY + "/invitation/getParking";
        LogUtils.d(TAG, "url:" + mUrl);
        return mUrl;
    }


    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();
        //添加参数
        params.add(new BasicNameValuePair("subtime", mSubTime));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(params);
        LogUtils.i(TAG, mUrl, params);
        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        JSONObject ret;
        try {
            // The holder is replaced before parsing, so if the JSON is malformed, getRet returns
            // an empty RetGetParking rather than the previous reply.
            mRetGetParking = new RetGetParking();
            ret = new JSONObject(response);
            // optString yields an empty string for a missing key, so absent code, describe or data
            // fields become "".
            mRetGetParking.setCode(ret.optString("code"));
            mRetGetParking.setDescribe(ret.optString("describe"));
            mRetGetParking.setData(ret.optString("data"));
            mRetGetParking.print();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

        if (mRetGetParking != null) {
            // Lets the result release its contents before the reference is dropped; getRet returns
            // null afterwards.
            mRetGetParking.clear();
            mRetGetParking = null;
        }

    }

}
