/*
 * Checks a verification code at SERVER_LOGIN "/user/checkCode" and keeps the reply's code and
 * describe. setParams supplies the account and code, and generateParams sends them without a
 * token. parseResponse stores a RetVerifyAuth, which getRet returns until clear.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetVerifyAuth;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class VerifyAuthElement extends BaseElement {
    private final String TAG = "VerifyAuth";
    private String mAction = "Action.VerifyAuth";
    private String mUrl;

    private String mCode;
    private String mAccount;

    private RetVerifyAuth mRetVerifyAuth;

    public void setParams(String account, String code) {
        mAccount = account;
        mCode = code;
    }

    public RetVerifyAuth getRet() {
        return mRetVerifyAuth;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_LOGIN + "/user/checkCode";
        LogUtils.d(TAG, "url:" + mUrl);
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The account goes under the key "passStatus" and the code under "num".
        params.add(new BasicNameValuePair("passStatus", mAccount));
        params.add(new BasicNameValuePair("num", mCode));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "params:" + params.toString());
        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            // The result exists before parsing, so a non-JSON reply leaves getRet with an empty
            // result rather than null. Keys missing from a valid reply become "" through
            // optString.
            mRetVerifyAuth = new RetVerifyAuth();
            JSONObject ret = new JSONObject(response);

            mRetVerifyAuth.setCode(ret.optString("code"));
            mRetVerifyAuth.setDescribe(ret.optString("describe"));
            mRetVerifyAuth.print();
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
        // This drops the result, so getRet returns null until the next response is parsed.
        if (mRetVerifyAuth != null) {
            mRetVerifyAuth.clear();
            mRetVerifyAuth = null;
        }
    }
}
