/*
 * Checks a verification code at SERVER_LOGIN "/cardPackage/checkCode" and keeps the reply's code
 * and describe in a RetVerifyAuth. Its request matches the other code check except for the path
 * and the cached token added after the account and code. setParams must run before generateParams,
 * and getRet holds a result between parseResponse and clear.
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

public class VerifyCardAuthElement extends BaseElement {
    private final String TAG = VerifyCardAuthElement.class.getSimpleName();
    /**
     * The action is built from the simple class name, so it is "Action.VerifyCardAuthElement" for
     * every instance.
     */
    private String mAction = "Action." + TAG;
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
        mUrl = ConfigUtils.SERVER_LOGIN + "/cardPackage/checkCode";
        LogUtils.d(TAG, "url:" + mUrl);
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // passStatus carries the account and num carries the code; the token follows them.
        params.add(new BasicNameValuePair("passStatus", mAccount));
        params.add(new BasicNameValuePair("num", mCode));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "params:" + params.toString());
        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            // The result is created before parsing, so a non-JSON reply still leaves a result
            // whose code and describe are unset.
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
        if (mRetVerifyAuth != null) {
            mRetVerifyAuth.clear();
            mRetVerifyAuth = null;
        }
    }
}
