/*
 * Cancels one subscription by id on the subscribe server. The id set with setParams goes out with
 * the cached token and stat parameters. parseResponse keeps code, describe and the reply's data,
 * as status, in the RetSubScribeCancel that getRet returns until clear.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetSubScribeCancel;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeCancelElement extends BaseElement{
    private String mAction = "Action.SubscribeCancel"+System.currentTimeMillis();
    private final String TAG = "SubscribeCancel";
    private String mUrl;

    @Deprecated
    private String mToken;
    private String mSubId;
    private RetSubScribeCancel mRetSubScribeCancel;


    @Deprecated
    public void setFixedParams(String token) {
        mToken = token;
    }

    /**
     * 设置参数
     * @param subId
     */
    public void setParams(String subId) {
        mSubId = subId;
    }

    public RetSubScribeCancel getRet() {
        return mRetSubScribeCancel;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_SUBSCRIBE+"/subscribe/cancelSubscribe";
        LogUtils.d(TAG, "url:" + mUrl);
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("subId", mSubId));
        CacheUtils.addStatParams(params);
        // The list is logged after the stat parameters are added, so the log shows the full
        // request body.
        LogUtils.d(TAG, "params:" + params.toString());
        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            // The result is replaced on every parse, so a parse error still leaves a new object
            // holding only the fields read before it.
            mRetSubScribeCancel = new RetSubScribeCancel();

            JSONObject ret = new JSONObject(response);
            mRetSubScribeCancel.setCode(ret.optString("code"));
            mRetSubScribeCancel.setDescribe(ret.optString("describe"));
            // The reply's data field is stored as status text; a missing data key gives "".
            mRetSubScribeCancel.setStatus(ret.optString("data"));
            mRetSubScribeCancel.print();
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
        // The result is set to null here, so getRet returns null until the next parse.
        if (mRetSubScribeCancel != null) {
            mRetSubScribeCancel.clear();
            mRetSubScribeCancel = null;
        }
    }
}
