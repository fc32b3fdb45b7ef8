/*
 * Builds and reads the request that shares a picture by MMS to a phone number, posted to the
 * sendSms endpoint: callers call setParams, the network layer calls getUrl and then
 * generateParams, and it passes the reply to parseResponse. The result stays available from getRet
 * until clear drops it. mUrl is assigned only in getUrl but logged in generateParams, so that
 * order keeps the log accurate. The token sent comes from CacheUtils, not from setFixedParams.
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
 * 彩信分享
 */
public class SendMMSElement extends BaseElement {

    private final static String   TAG           = "SendMMS";
    /**
     * This has no time suffix, so all instances report the same action string.
     */
    private String mAction = "Action." + TAG;

    private String mUrl;
    private RetSendMMS mRetSendMMS;

    private String mPhone;
    private String mPicId;

    @Deprecated
    private String mToken;

    @Deprecated
    public void setFixedParams(String token) {
        mToken = token;
    }

    public void setParams(String phone, String picId) {
        mPhone = phone;
        mPicId = picId;
    }

    public void setParams(String phone, UploadPicResultModel.SavedImageInfo imageInfo) {
        this.mPhone = phone;
        // Only the image's temporary path is stored, and it goes out as picId.
        this.mPicId = imageInfo.getTempPath();
    }

    public RetSendMMS getRet() {
        return mRetSendMMS;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_IDENTITY + "/invitation/sendSms";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("phone", mPhone));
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
            // The result is replaced before parsing, so a parse failure leaves an empty RetSendMMS
            // instead of stale data. Missing code or describe keys become empty strings through
            // optString.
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
