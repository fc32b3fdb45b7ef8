/*
 * Posts an appraisal for a subscription to the subscribe server. The caller fills the request
 * fields through setParams and may add evaluation items with setEvaluateParams or
 * setSaveEvaluateInfoList, and a node with setAppraisalNode. generateParams serialises the items
 * with Gson into one "evaluates" parameter next to the token and stat parameters. parseResponse
 * stores code, describe and data in the result that getRet exposes until clear.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetEvaluateTemplate;
import com.evritor.community.data.RetSubscribeAddAppraisal;
import com.evritor.community.data.SaveEvaluateInfo;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeAddAppraisalElement extends BaseElement{
    private String mAction = "Action.SubscribeAddAppraisal"+System.currentTimeMillis();
    private final String TAG = "SubscribeAddAppraisal";
    private String mUrl;
    @Deprecated
    private String mToken;
    private String mSubId;
    private String mWoId;
    private String mBusStepId;
    private String mAppraisalType;
    private String mAppraisalComment;
    private String mAppraisalImg;
    private int type = 1;
    private List<RetEvaluateTemplate.EvaluateInfo> mList;
    private List<SaveEvaluateInfo> saveEvaluateInfoList;
    /**
     * Sent as appraisalNode; it stays "1" unless setAppraisalNode replaces it.
     */
    private String appraisalNode="1";
    public static final String TYPE_APPRAISAL_REPAIR = "repair";
    public static final String TYPE_APPRAISAL_COMPLAIN = "cmplain";
    private RetSubscribeAddAppraisal mRetSubscribeAddAppraisal;

    @Deprecated
    public void setFixedParams(String token) {
        mToken = token;
    }

    /**
     * 设置参数
     * @param subId
     * @param woId
     * @param busStepId
     * @param appraisalType
     * @param appraisalComent
     * @param appraisalImg
     */
    public void setParams(String subId, String woId, String busStepId,
                          String appraisalType, String appraisalComent, String appraisalImg) {
        mSubId = subId;
        mWoId = woId;
        mBusStepId = busStepId;
        mAppraisalType = appraisalType;
        mAppraisalComment = appraisalComent;
        mAppraisalImg = appraisalImg;
    }

    public void setEvaluateParams(List<RetEvaluateTemplate.EvaluateInfo> info){
        // Only the reference is stored, and the list is read when generateParams runs, so changes
        // made to it before then are included in the request.
        mList = info;
    }

    public void setSaveEvaluateInfoList(List<SaveEvaluateInfo> saveEvaluateInfoList) {
        this.saveEvaluateInfoList = saveEvaluateInfoList;
    }

    public void setAppraisalNode(String node){
        appraisalNode = node;
    }

    public RetSubscribeAddAppraisal getRet() {
        return mRetSubscribeAddAppraisal;
    }

    public String getUrl() {
        mUrl = ConfigUtils.SERVER_SUBSCRIBE+"/appraisal/insertSubAppraisal";
        LogUtils.d(TAG, "url:" + mUrl);
        return mUrl;
    }

    public String getAction() {
        return mAction;
    }

    public List<NameValuePair> generateParams() {
        // The value stays "" when neither list was set, so the server then receives an empty
        // evaluates value.
        String str = "";

        if(mList != null){
            Gson gson = new Gson();
            str = gson.toJson(mList);
        }

        // This check runs after the mList one. When both lists are set, this JSON overwrites the
        // first and only saveEvaluateInfoList is sent. For example, mList with two items and
        // saveEvaluateInfoList with one item yield a one-element array.
        if(saveEvaluateInfoList != null){
            Gson gson = new Gson();
            str = gson.toJson(saveEvaluateInfoList);
        }

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("subId", mSubId));
        params.add(new BasicNameValuePair("woId", mWoId));
        params.add(new BasicNameValuePair("busStepId", mBusStepId));
        params.add(new BasicNameValuePair("appraisalType", mAppraisalType));
        params.add(new BasicNameValuePair("appraisalComment", mAppraisalComment));
        params.add(new BasicNameValuePair("appraisalImg", mAppraisalImg));
        params.add(new BasicNameValuePair("appraisalNode",appraisalNode));
        params.add(new BasicNameValuePair("evaluates",str));
        CacheUtils.addStatParams(params);
        // mUrl holds the address only when getUrl ran before this method.
        LogUtils.i(TAG, mUrl, params);
        return params;
    }

    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            // A new result is created on each parse and replaces the previous one.
            mRetSubscribeAddAppraisal = new RetSubscribeAddAppraisal();
            JSONObject ret = new JSONObject(response);
            mRetSubscribeAddAppraisal.setCode(ret.optString("code"));
            mRetSubscribeAddAppraisal.setDescribe(ret.optString("describe"));
            // data is kept as raw text; optString returns "" when the key is missing.
            mRetSubscribeAddAppraisal.setData(ret.optString("data"));
            mRetSubscribeAddAppraisal.print();
        } catch (JSONException e) {
            // Parse failures are only printed, and the new result keeps the fields read before the
            // error.
            e.printStackTrace();
        }
    }

    public void clear() {
        // After clear, getRet returns null until the next parse.
        if (mRetSubscribeAddAppraisal != null) {
            mRetSubscribeAddAppraisal.clear();
            mRetSubscribeAddAppraisal = null;
        }
    }
}
