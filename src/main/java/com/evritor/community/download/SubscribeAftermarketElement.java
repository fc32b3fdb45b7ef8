/*
 * Submits an after-sales service request for a subscription to the subscribe server. setParams
 * supplies the subscription id, type, description, contact name, phone and image ids.
 * generateParams sends them with the cached token and shared stat parameters. parseResponse
 * records only the reply's code and describe in the result returned by getRet.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetSubscribeAftermarket;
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

public class SubscribeAftermarketElement extends BaseElement{
    private String mAction = "Action.SubscribeAftermarket"+System.currentTimeMillis();
    private final String TAG = "SubscribeAftermarket";
    private String mUrl;
    @Deprecated
    private String mToken;
    private String mSubId;
    private String mType;
    private String mDescribe;
    private String mContacts;
    private String mTel;
    private String mImgIds;
    private RetSubscribeAftermarket mRet;

    @Deprecated
    public void setFixedParams(String token) {
        mToken = token;
    }

    /**
     * 设置参数
     * @param subId
     * @param type
     * @param desc
     * @param user
     * @param tel
     * @param img
     */
    public void setParams(String subId, String type, String desc, String user, String tel, String img) {
        // This id goes out under the key subscribeId, not subId.
        mSubId = subId;
        mType = type;
        mDescribe = desc;
        mContacts = user;
        mTel = tel;
        mImgIds = img;
    }

    public RetSubscribeAftermarket getRet() {
        return mRet;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_SUBSCRIBE+"/subscribe/addCustSerivce";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("subscribeId", mSubId));
        params.add(new BasicNameValuePair("type", mType));
        params.add(new BasicNameValuePair("describe", mDescribe));
        params.add(new BasicNameValuePair("contacts", mContacts));
        params.add(new BasicNameValuePair("tel", mTel));
        params.add(new BasicNameValuePair("imgIds", mImgIds));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(params);
        // The logged address is null unless getUrl ran first, since only getUrl assigns mUrl.
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            // Each parse builds a new result. A reply that is not valid JSON leaves it with no
            // code or describe, and the exception is only printed.
            mRet = new RetSubscribeAftermarket();
            JSONObject ret = new JSONObject(response);
            mRet.setCode(ret.optString("code"));
            mRet.setDescribe(ret.optString("describe"));

            mRet.print();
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

    }
}
