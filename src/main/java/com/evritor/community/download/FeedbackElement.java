/*
 * Builds and parses the request that submits feedback text together with the user's id, name and
 * contact number. setFixedParams supplies the user fields and setParams supplies the content.
 * parseResponse stores the reply's code and describe in a RetBase, which getRet returns until
 * clear drops it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetBase;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackElement extends BaseElement {
    private final String TAG = "Feedback";
    private String mUrl;
    @Deprecated
    private String mToken;
    private String mAction;

    private RetBase mRetBase;
    private String mContent;
    private String mTel;
    private String mUserId;
    private String mUserName;
    

    public FeedbackElement() {
        // This action string has no timestamp, so every instance reports the same action.
        this.mAction = "Action.Feedback";
    }

    public void setFixedParams(String userId,String userName,String token,String tel) {
        this.mUserId = userId;
        this.mUserName = userName;
        this.mToken = token;
        this.mTel = tel;
    }

    public void setParams(String content) {
        this.mContent = content;
    }

    public RetBase getRet() {
        return mRetBase;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/feedBack";
        LogUtils.d(TAG,"url:" + mUrl);
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The token sent is read from CacheUtils at call time, and the tel given to setFixedParams
        // goes out under the key contact.
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("userId", mUserId));
        params.add(new BasicNameValuePair("userName", mUserName));
        params.add(new BasicNameValuePair("content", mContent));
        params.add(new BasicNameValuePair("contact", mTel));
        CacheUtils.addStatParams(params);
        // mUrl is set only by getUrl, so the logged URL is null unless getUrl ran first.
        LogUtils.i(TAG,mUrl,params);
        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG,"response:" + response);
        try {
            // The result is created before parsing, so invalid JSON leaves a RetBase with no code
            // or describe set and skips print.
            mRetBase = new RetBase(TAG);
            JSONObject retJson = new JSONObject(response);
            mRetBase.setCode(retJson.optString("code"));
            mRetBase.setDescribe(retJson.optString("describe"));
            mRetBase.print();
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
        if (mRetBase != null) {
            mRetBase.clear();
            mRetBase = null;
        }
    }

}
