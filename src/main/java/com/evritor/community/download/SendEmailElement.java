/*
 * Builds and reads the request that forwards a picture by email: callers call setParams, the
 * network layer calls getUrl and then generateParams, and it passes the reply text to
 * parseResponse. The result stays available from getRet until clear drops it. generateParams logs
 * mUrl, which only getUrl assigns, so calling getUrl first keeps that log line complete. The
 * session token is read from CacheUtils when the request is built, not from setFixedParams.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetSendMMS;
import com.evritor.community.data.UploadPicResultModel;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邮件转发
 */
public class SendEmailElement extends BaseElement {

    private final static String   TAG           = "SendEmail";
    /**
     * This has no time suffix, so every instance of this element shares the same action string.
     */
    private String mAction = "Action." + TAG;

    private String mUrl;
    private RetSendMMS mRetSendMMS;

    private String mEmail;
    private String mPicId;

    @Deprecated
    private String mToken;

    @Deprecated
    public void setFixedParams(String token) {
        mToken = token;
    }

    public void setParams(String email, String picId) {
        mEmail = email;
        mPicId = picId;
    }

    public void setParams(String email, UploadPicResultModel.SavedImageInfo imageInfo) {
        this.mEmail = email;
        // Only the temporary path of the saved image is kept, and it is sent as picId.
        this.mPicId = imageInfo.getTempPath();
    }

    public RetSendMMS getRet() {
        return mRetSendMMS;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_IDENTITY + "/invitation/sendEmail";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("email", mEmail));
        params.add(new BasicNameValuePair("picId", mPicId));
        //供统计用
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:"+ Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            // A fresh result is made before parsing, so malformed JSON leaves an empty result
            // rather than the previous one. optString gives an empty string when code or describe
            // is missing.
            mRetSendMMS = new RetSendMMS();
            JSONObject ret = new JSONObject(response);
            mRetSendMMS.setCode(ret.optString("code"));
            mRetSendMMS.setDescribe(ret.optString("describe"));
            mRetSendMMS.print();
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
        if (mRetSendMMS != null) {
            mRetSendMMS.clear();
            mRetSendMMS = null;
        }
    }

}
