/*
 * Fetches the details of one invitation entry by subId from the identity server and turns the JSON
 * reply into a RetSubDetails. Callers set the id with setParams, and the request is built from
 * getUrl and generateParams. parseResponse then fills the result, which getRet returns until clear
 * drops it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetSubDetails;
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

public class SubDetailsElement extends BaseElement{
    private String mAction = "Action.SubDetails"+System.currentTimeMillis();

    private final String TAG = "SubDetails";

    @Deprecated
    private String mToken;
    private String mSubId;
    private RetSubDetails mRetSubDetails;
    private String mUrl;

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

    /**
     * 得到返回结果
     * @return
     */
    public RetSubDetails getRet() {
        // Null before parseResponse has run and again after clear.
        return mRetSubDetails;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_IDENTITY+"/invitation/getSubDetail";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("subId", mSubId));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(params);
        // The logged address comes from mUrl, which is filled only once getUrl has run.
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            // Each parse creates a new result that replaces any earlier one. If the reply is not
            // valid JSON, this empty object is what getRet returns.
            mRetSubDetails = new RetSubDetails();
            JSONObject ret = new JSONObject(response);
            // optString yields "" when a key is absent, so code and describe are never null.
            mRetSubDetails.setCode(ret.optString("code"));
            mRetSubDetails.setDescribe(ret.optString("describe"));

            // getJSONObject throws JSONException when "data" is missing or is not an object. The
            // catch below then leaves the result with code and describe but no info.
            JSONObject data = ret.getJSONObject("data");
            if (data != null) {
                RetSubDetails.SubDetailsInfo info = new RetSubDetails.SubDetailsInfo();
                // The info is attached before its fields are filled, so getRet sees the same
                // object these setters populate.
                mRetSubDetails.setInfo(info);
                info.setId(data.optString("id"));
                info.setActualId(data.optString("actualId"));
                info.setGuest(data.optString("guest"));
                info.setPrice(data.optString("price"));
                info.setSubscribeTime(data.optString("subscribeTime"));
                info.setAddr(data.optString("addr"));
                info.setContactPhone(data.optString("contactPhone"));
                info.setRemark(data.optString("remark"));
                info.setPark(data.optString("park"));

                info.setSubscribeStatus(data.optString("subscribeStatus"));
                info.setStatus(data.optString("status"));
                info.setDescription(data.optString("description"));
            }
            mRetSubDetails.print();
        } catch (JSONException e) {
            // Parse errors are only printed, and the caller keeps whatever fields were set before
            // the failure.
            e.printStackTrace();
        }
    }

    public String getAction() {
        return mAction;
    }

    public void clear() {
        // The result's contents are released and the reference dropped, so getRet returns null
        // afterwards.
        if (mRetSubDetails != null) {
            mRetSubDetails.clear();
            mRetSubDetails = null;
        }
    }

}
