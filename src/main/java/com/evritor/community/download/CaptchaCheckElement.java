/*
 * Checks a verification code against the ConfigUtils.SERVER_PERSONAL base. setParams stores the
 * account and code, and generateParams sends them with the stat parameters but without a token.
 * parseResponse reads code and describe into a RetVerifyAuth, which getRet returns.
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

public class CaptchaCheckElement extends BaseElement {
    private final String TAG = "CaptchaCheck";
    private String mAccount;
    private String mCode;
    private RetVerifyAuth mRetVerifyAuth;
    private String mUrl;
    private String mAction= "Action.CaptchaCheck" + System.currentTimeMillis();

    public void setParams(String username, String code) {
        mAccount = username;
        mCode = code;
    }

    public RetVerifyAuth getRet() {
        return mRetVerifyAuth;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_PERSONAL + "/user/checkCode";
        LogUtils.d(TAG, "url:" + mUrl);
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();
        // The account travels under passStatus and the code under num; CaptchaGainElement uses the
        // same passStatus key for the account.
        params.add(new BasicNameValuePair("passStatus", mAccount));
        params.add(new BasicNameValuePair("num", mCode));
        CacheUtils.addStatParams(params);
        // the verification code is kept out of the log
        LogUtils.d(TAG, "account:" + mAccount);
        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            // The RetVerifyAuth is created before the JSON is parsed, so a malformed reply leaves
            // an empty result rather than null, and missing keys become empty strings.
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
    public void clear() {
        // After clear, getRet returns null until another response is parsed.
        if (mRetVerifyAuth != null) {
            mRetVerifyAuth.clear();
            mRetVerifyAuth = null;
        }
    }

    @Override
    public String getAction() {
        return mAction;
    }
}
