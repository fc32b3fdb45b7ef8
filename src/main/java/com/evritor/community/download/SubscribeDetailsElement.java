/*
 * Loads a subscription's details and its appraisal history from the subscribe server into a
 * RetSubscribeDetails. After setParams gives the id, getUrl and generateParams build the request.
 * parseResponse walks the reply by hand: a "subscribes" object nested under "data" becomes one
 * details record, and an "appraisal" array becomes a list of appraisal records. parseListResponse
 * instead maps the same two keys with Gson, from an object that holds them at its top level. Both
 * store into the field that getRet returns until clear.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetSubscribeDetails;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeDetailsElement extends BaseElement{
    private String mAction = "Action.SubscribeDetails"+System.currentTimeMillis();
    private final String TAG = "SubscribeDetails";
    private String mUrl;
    @Deprecated
    private String mToken;
    private String mSubId;
    private RetSubscribeDetails mRetSubscribeDetails;

    @Deprecated
    public void setFixedParams(String token) {
        mToken = token;
    }

    public void setParams(String subId) {
        mSubId = subId;
    }

    public RetSubscribeDetails getRet() {
        return mRetSubscribeDetails;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_SUBSCRIBE+"/subscribe/getSubscribe";
        LogUtils.d(TAG, "url:" + mUrl);
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("subId", mSubId));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "params:" + params.toString());
        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            // Each parse starts a fresh result, so fields from an earlier reply never carry over
            // into this one.
            mRetSubscribeDetails = new RetSubscribeDetails();
            JSONObject ret = new JSONObject(response);
            mRetSubscribeDetails.setCode(ret.optString("code"));
            mRetSubscribeDetails.setDescribe(ret.optString("describe"));

            // optJSONObject returns null when "data" is missing or not an object, so the parse
            // then leaves only code and describe set instead of throwing.
            JSONObject data = ret.optJSONObject("data");
            if (data != null) {
                JSONObject subscribes = data.optJSONObject("subscribes");
                // Without a subscribes object, the result keeps no details record.
                if (subscribes != null) {
                    RetSubscribeDetails.SubscribeDetailsInfo info = new RetSubscribeDetails.SubscribeDetailsInfo();
                    mRetSubscribeDetails.setDetailsInfo(info);
                    info.setId(subscribes.optString("id"));
                    info.setBussId(subscribes.optString("bussId"));
                    info.setSubject(subscribes.optString("subject"));
                    info.setAddr(subscribes.optString("addr"));
                    info.setExpectedServiceTime(subscribes.optString("expectedServiceTime"));
                    info.setEmergency(subscribes.optString("emergency"));
                    info.setSource(subscribes.optString("source"));
                    info.setCreateTime(subscribes.optString("createTime"));
                    info.setWoStatus(subscribes.optString("woStatus"));
                    info.setCusName(subscribes.optString("cusName"));
                    info.setWoId(subscribes.optString("woId"));
                    info.setBusStepId(subscribes.optString("busStepId"));
                    info.setNotPay(subscribes.optString("notPay"));
                    info.setProStatus(subscribes.optString("proStatus"));
                    info.setBusinessName(subscribes.optString("businessName"));
                    info.setDisplayPrice(subscribes.optString("displayPrice"));
                    info.setAppraisalType(subscribes.optString("appraisalType"));
                    info.setPayPrice(subscribes.optString("payPrice"));
                    info.setDesc(subscribes.optString("desc"));
                    info.setCancelStatus(subscribes.optString("cancelStatus"));
                }

                JSONArray appraisal = data.optJSONArray("appraisal");
                if (appraisal != null) {
                    List<RetSubscribeDetails.AppraisalInfo> list = new ArrayList<RetSubscribeDetails.AppraisalInfo>();
                    // The list is attached before it is filled, so the result holds every item
                    // added below.
                    mRetSubscribeDetails.setAppraisalList(list);
                    for (int i = 0; i < appraisal.length(); i++) {
                        // optJSONObject returns null for entries that are not objects, and those
                        // are skipped. The list can therefore be shorter than the array: a
                        // three-element array with one string entry yields two records.
                        JSONObject item = appraisal.optJSONObject(i);
                        if (item != null) {
                            RetSubscribeDetails.AppraisalInfo info = new RetSubscribeDetails.AppraisalInfo();
                            info.setBusName(item.optString("busName"));
                            info.setWoStep(item.optString("woStep"));
                            info.setStepName(item.optString("stepName"));
                            info.setIndividualName(item.optString("individualName"));
                            info.setContactVal(item.optString("contactVal"));
                            info.setAppraisalId(item.optString("appraisalId"));
                            info.setAppraisalVal(item.optString("appraisalVal"));
                            info.setAppraisalComment(item.optString("appraisalComment"));
                            info.setCreateTime(item.optString("createTime"));
                            info.setAppraisalImg(item.optString("appraisalImg"));
                            info.setWoStatus(item.optString("woStatus"));
                            // imgList is read as text; if the server sends an array here,
                            // optString gives its JSON text.
                            info.setImgList(item.optString("imgList"));
                            info.setHeadImg(item.optString("headImg"));
                            info.setAppraisalCount(item.optString("appraisalCount"));
                            list.add(info);
                        }
                    }
                }
            }
            mRetSubscribeDetails.print();
        } catch (JSONException e) {
            // Only the JSONObject constructor can throw here, because every other read uses opt
            // methods. A reply that is not valid JSON therefore leaves the new result empty.
            e.printStackTrace();
        }
    }

    /**
     * Unlike parseResponse, this method reads "subscribes" and "appraisal" from the top level of
     * the given text. It lets every exception reach the caller, sets no code or describe, and
     * returns the result as well as storing it.
     */
    public RetSubscribeDetails parseListResponse(String response) throws Exception {
        mRetSubscribeDetails = new RetSubscribeDetails();
        Gson gson = new Gson();

        JSONObject ret = new JSONObject(response);

        // optString hands back the nested object's JSON text for Gson to map. A missing key gives
        // "", and Gson returns null for empty input, so the details record is then null.
        String subscribes = ret.optString("subscribes");
        RetSubscribeDetails.SubscribeDetailsInfo info = gson.fromJson(subscribes, RetSubscribeDetails.SubscribeDetailsInfo.class);
        mRetSubscribeDetails.setDetailsInfo(info);

        String appraisal = ret.optString("appraisal");
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // AppraisalInfo objects and not plain maps.
        List<RetSubscribeDetails.AppraisalInfo> list = gson.fromJson(appraisal, new TypeToken<List<RetSubscribeDetails.AppraisalInfo>>(){}.getType());
        mRetSubscribeDetails.setAppraisalList(list);
        return mRetSubscribeDetails;
    }


    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
        // After clear, getRet returns null until the next parse.
        if (mRetSubscribeDetails != null) {
            mRetSubscribeDetails.clear();
            mRetSubscribeDetails = null;
        }
    }
}
