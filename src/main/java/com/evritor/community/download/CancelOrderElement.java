/*
 * Cancels an order on the ConfigUtils.SERVER_IDENTITY base. setParams records the subscription id,
 * and generateParams sends it as subId with the CacheUtils token. parseResponse copies code and
 * describe from the JSON reply into a RetCancelOrder, which getRet exposes until clear drops it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetCancelOrder;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class CancelOrderElement extends BaseElement {
    private final String TAG = "CancelOrder";
    private String mSubId;
    @Deprecated
    private String mToken;
    private RetCancelOrder mRetCancelOrder;
    private String mUrl;
    private String mAction= "Action.CancelOrder" + System.currentTimeMillis();

    @Deprecated
    public void setFixedParams(String token) {
        mToken = token;
    }

    public void setParams(String subscribe) {
        mSubId = subscribe;
    }

    public RetCancelOrder getRet() {
        return mRetCancelOrder;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_IDENTITY + "/invitation/cancelOrder";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("subId", mSubId));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(params);
        // params carry the session token, so only the url is logged
        LogUtils.d(TAG, "request:" + mUrl);
        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            // The result object is created before parsing. If the reply is not valid JSON, the
            // constructor below throws and getRet returns an empty RetCancelOrder rather than null
            // or the previous result. Missing keys become empty strings through optString.
            mRetCancelOrder = new RetCancelOrder();
            JSONObject ret = new JSONObject(response);
            mRetCancelOrder.setCode(ret.optString("code"));
            mRetCancelOrder.setDescribe(ret.optString("describe"));
            mRetCancelOrder.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clear() {
        // Releases the held result and nulls it, so getRet returns null until the next
        // parseResponse.
        if (mRetCancelOrder != null) {
            mRetCancelOrder.clear();
            mRetCancelOrder = null;
        }
    }

    @Override
    public String getAction() {
        return mAction;
    }
}
