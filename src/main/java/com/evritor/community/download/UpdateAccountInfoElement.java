/*
 * Sends account edits to SERVER_PERSONAL "/personalCenter/updateAccountInfo" and keeps the
 * server's code and describe. setFixedParams supplies the user id and setParams the editable
 * values. generateParams always sends userId and token and adds the editable values only when they
 * are non-empty. parseResponse fills a RetUpdatePersonalInfo that getRet exposes until clear
 * releases it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetUpdatePersonalInfo;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateAccountInfoElement extends BaseElement {

    private final String TAG = "UpdateAccountInfo";
    /**
     * This is a fixed string, so every instance reports the same action.
     */
    private String mAction = "Action.UpdateAccountInfo";
    private String mUrl;

    private String mId;

    private String mAccount;
    private String mTel;
    private String mPEmail;
    private String mCEmail;

    @Deprecated
    private String mToken;
    private RetUpdatePersonalInfo mRetUpdatePersonalInfo;

    public void setFixedParams(String id, String token) {
        mId = id;
        mToken = token;
    }

    public void setParams(String account, String tel, String pEmail, String cEmail) {
        mAccount = account;
        mTel = tel;
        mPEmail = pEmail;
        mCEmail = cEmail;
    }

    public RetUpdatePersonalInfo getRet() {
        return mRetUpdatePersonalInfo;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/updateAccountInfo";
        LogUtils.d(TAG, "url:" + mUrl);
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("userId", mId));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));

        // Each optional field is omitted when it is null or "". For example, passing "" for tel
        // sends userId, token and only the other filled fields.
        if (mAccount != null && !mAccount.equals("")) {
            params.add(new BasicNameValuePair("sysAccount", mAccount));
        }
        if (mTel != null && !mTel.equals("")) {
            params.add(new BasicNameValuePair("tel", mTel));
        }
        if (mPEmail != null && !mPEmail.equals("")) {
            params.add(new BasicNameValuePair("pEmail", mPEmail));
        }
        if (mCEmail != null && !mCEmail.equals("")) {
            params.add(new BasicNameValuePair("cEmail", mCEmail));
        }
        CacheUtils.addStatParams(params);
        LogUtils.i(TAG, mUrl, params);

        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            // The result object is created before parsing, so a response that is not valid JSON
            // leaves getRet returning a fresh object with no code or describe set, not null.
            mRetUpdatePersonalInfo = new RetUpdatePersonalInfo();
            JSONObject ret = new JSONObject(response);

            // optString yields "" when the key is missing, so a reply lacking "describe" still
            // gives a non-null describe.
            mRetUpdatePersonalInfo.setCode(ret.optString("code"));
            mRetUpdatePersonalInfo.setDescribe(ret.optString("describe"));
            mRetUpdatePersonalInfo.print();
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
        // After clear, getRet returns null until the next parseResponse.
        if (mRetUpdatePersonalInfo != null) {
            mRetUpdatePersonalInfo.clear();
            mRetUpdatePersonalInfo = null;
        }
    }
}
