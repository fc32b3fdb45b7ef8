/*
 * Asks the ConfigUtils.SERVER_PERSONAL base to send a verification code. setParams records the
 * account and a pass type, and generateParams sends them as passStatus and passType with the stat
 * parameters. parseResponse stores the reply's code and describe in a RetGetAuth, which getRet
 * returns.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetGetAuth;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取得短信模板【请求验证】
 */

public class CaptchaGainElement extends BaseElement {
    private final String TAG = "CaptchaGain";

    private String mAccount;

    private String mType;

    private RetGetAuth mRetGetAuth;

    private String mUrl;

    private String mAction = "Action.CaptchaGain" + System.currentTimeMillis();

    public void setParams(String username, String type) {
        mAccount = username;
        mType = type;

    }

    public RetGetAuth getRet() {
        return mRetGetAuth;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/requestCode";

        LogUtils.d(TAG, "url:" + mUrl);
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("passStatus", mAccount));
        params.add(new BasicNameValuePair("passType", mType));
        CacheUtils.addStatParams(params);
        // Unlike CaptchaCheckElement, this writes the whole parameter list to the log, account
        // included.
        LogUtils.d(TAG, "params:" + params.toString());
        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            // The result is created first, so a reply that is not JSON leaves getRet returning a
            // RetGetAuth with no code or describe set. A missing key yields an empty string.
            mRetGetAuth = new RetGetAuth();
            JSONObject ret = new JSONObject(response);
            mRetGetAuth.setCode(ret.optString("code"));
            mRetGetAuth.setDescribe(ret.optString("describe"));
            mRetGetAuth.print();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void clear() {

        // Clearing drops the result, so a caller polling getRet sees null until the next reply.
        if (mRetGetAuth != null) {
            mRetGetAuth.clear();
            mRetGetAuth = null;
        }

    }

    @Override
    public String getAction() {
        return mAction;
    }
}
