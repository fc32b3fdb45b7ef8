/*
 * Builds the request for one subscription's details and turns the server's JSON reply into a
 * RetSubscribeDetails. setParams stores the subscription id. getUrl and generateParams then give
 * the endpoint and the form fields. Either parseResponse, for a reply wrapped as code, describe
 * and a data object, or parseListResponse, for a bare object mapped with Gson, fills the shared
 * mRetSubscribeDetails field. getRet returns that field until clear releases it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetSubscribeDetails;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预约详情
 */
public class SubscribeDetailsNewElement extends BaseElement {

    private final String TAG = "SubscribeDetailsNew";
    @Deprecated
    private String mToken;
    private String mUrl;
    private String mSubId;
    private RetSubscribeDetails mRetSubscribeDetails;
    private String mAction;

    public SubscribeDetailsNewElement() {
        // The creation time in milliseconds is appended so each instance has its own action
        // string: an instance created at millisecond 1000 gets "Action.SubscribeDetailsNew1000".
        // Two instances made in the same millisecond would share one.
        mAction = "Action.SubscribeDetailsNew" + System.currentTimeMillis();
    }

    @Deprecated
    public void setFixedParams(String token) {
        mToken = token;
    }

    public void setParams(String subId) {
        // generateParams sends this as the subscribeId field, so it must be set before the
        // parameters are built; until then it is null.
        mSubId = subId;
    }

    public RetSubscribeDetails getRet() {
        // Null before any parse and after clear. After a failed parseResponse it is the fresh
        // result object, holding only the fields set before the exception.
        return mRetSubscribeDetails;
    }

    @Override
    public String getUrl() {
        // mUrl is assigned only here and is rebuilt from the configured subscribe server address
        // on every call.
        mUrl = ConfigUtils.SERVER_SUBSCRIBE + "/orderEngine/doOrderProcess";
        LogUtils.d(TAG, "url:" + mUrl);
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The token is read from CacheUtils each time the parameters are built, not from the value
        // passed to setFixedParams.
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("subscribeId", mSubId));
        // CacheUtils appends its statistics fields to the same list, after the request's own
        // fields.
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "params:" + params.toString());
        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            // A new result object replaces the previous one before parsing, so data from an
            // earlier reply is never mixed into this one.
            mRetSubscribeDetails = new RetSubscribeDetails();
            JSONObject ret = new JSONObject(response);
            // optString yields an empty string for a missing key, so code and describe are never
            // null after this point.
            mRetSubscribeDetails.setCode(ret.optString("code"));
            mRetSubscribeDetails.setDescribe(ret.optString("describe"));
            // data, subscribes, receiptInfo and appraisal are each optional. A missing part leaves
            // the matching result field unset instead of raising an error.
            JSONObject data = ret.optJSONObject("data");
            if (data != null) {
                JSONObject subscribes = data.optJSONObject("subscribes");
                if (subscribes != null) {
                    RetSubscribeDetails.SubscribeDetailsInfo detailsInfo = new RetSubscribeDetails.SubscribeDetailsInfo();
                    mRetSubscribeDetails.setDetailsInfo(detailsInfo);
                    detailsInfo.setId(subscribes.optString("id"));
                    //业务id
                    detailsInfo.setBussId(subscribes.optString("bussId"));
                    detailsInfo.setSubject(subscribes.optString("subject"));
                    //服务地址
                    detailsInfo.setAddr(subscribes.optString("addr"));
                    //预约时间
                    detailsInfo.setExpectedServiceTime(subscribes.optString("expectedServiceTime"));
                    detailsInfo.setEmergency(subscribes.optString("emergency"));
                    // 预约来源
                    detailsInfo.setSource(subscribes.optString("source"));
                    // 创建时间
                    detailsInfo.setCreateTime(subscribes.optString("createTime"));
                    //工单状态
                    detailsInfo.setWoStatus(subscribes.optString("woStatus"));
                    //客户名
                    detailsInfo.setCusName(subscribes.optString("cusName"));
                    //工单id
                    detailsInfo.setWoId(subscribes.optString("woId"));
                    //流程id
                    detailsInfo.setBusStepId(subscribes.optString("busStepId"));
                    //付款状态
                    detailsInfo.setNotPay(subscribes.optString("notPay"));
                    detailsInfo.setProStatus(subscribes.optString("proStatus"));
                    //业务名称
                    detailsInfo.setBusinessName(subscribes.optString("businessName"));
                    //展示价格
                    detailsInfo.setDisplayPrice(subscribes.optString("displayPrice"));
                    //评价类型
                    detailsInfo.setAppraisalType(subscribes.optString("appraisalType"));
                    //支付金额
                    detailsInfo.setPayPrice(subscribes.optString("payPrice"));
                    //工单描述
                    detailsInfo.setDesc(subscribes.optString("desc"));
                    //取消开关标志
                    detailsInfo.setCancelStatus(subscribes.optString("cancelStatus"));
                }
                JSONArray receipt = data.optJSONArray("receiptInfo");
                if (receipt != null) {
                    List<RetSubscribeDetails.ReceiptInfo> list = new ArrayList<RetSubscribeDetails.ReceiptInfo>();
                    mRetSubscribeDetails.setReceiptInfo(list);
                    // 将回执信息保存List
                    for (int i = 0; i < receipt.length(); i++) {
                        // Array entries that are not JSON objects are skipped, so the list can be
                        // shorter than the array: [{"orderNo":"A"}, 5] yields one receipt.
                        JSONObject item = receipt.optJSONObject(i);
                        if (item != null) {
                            RetSubscribeDetails.ReceiptInfo receiptInfo = new RetSubscribeDetails.ReceiptInfo();
                            receiptInfo.setOrderNo(item.optString("orderNo"));
                            receiptInfo.setReceiptId(item.optString("receiptId"));
                            list.add(receiptInfo);
                        }
                    }
                }

                JSONArray appraisal = data.optJSONArray("appraisal");
                if (appraisal != null) {
                    List<RetSubscribeDetails.AppraisalInfo> list = new ArrayList<RetSubscribeDetails.AppraisalInfo>();
                    mRetSubscribeDetails.setAppraisalList(list);
                    // 将预约评价信息保存到list中
                    for (int i = 0; i < appraisal.length(); i++) {
                        // As with receipts, non-object entries are dropped. Every missing field on
                        // a kept entry becomes an empty string.
                        JSONObject item = appraisal.optJSONObject(i);
                        if (item != null) {
                            RetSubscribeDetails.AppraisalInfo appraisalInfo = new RetSubscribeDetails.AppraisalInfo();
                            appraisalInfo.setBusName(item.optString("busName"));
                            appraisalInfo.setWoStep(item.optString("woStep"));
                            appraisalInfo.setStepName(item.optString("stepName"));
                            appraisalInfo.setIndividualName(item.optString("individualName"));
                            appraisalInfo.setContactVal(item.optString("contactVal"));
                            appraisalInfo.setAppraisalId(item.optString("appraisalId"));
                            appraisalInfo.setAppraisalVal(item.optString("appraisalVal"));
                            appraisalInfo.setAppraisalComment(item.optString("appraisalComment"));
                            appraisalInfo.setCreateTime(item.optString("createTime"));
                            appraisalInfo.setAppraisalImg(item.optString("appraisalImg"));
                            appraisalInfo.setWoStatus(item.optString("woStatus"));
                            appraisalInfo.setImgList(item.optString("imgList"));
                            appraisalInfo.setHeadImg(item.optString("headImg"));
                            appraisalInfo.setAppraisalCount(item.optString("appraisalCount"));

                            list.add(appraisalInfo);
                        }
                    }
                }
            }
            // print runs only when parsing succeeds. A JSONException jumps past it to the catch
            // block, which only prints the stack trace, so the caller gets no error signal.
            mRetSubscribeDetails.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a reply whose subscribes, receiptInfo, appraisal and buttons sit at the top level.
     * optString turns each nested object or array into its JSON text, and Gson then re-parses that
     * text into the result types. A missing part becomes an empty string, for which Gson returns
     * null. Unlike parseResponse, JSON errors here propagate to the caller.
     */
    public RetSubscribeDetails parseListResponse(String response) throws Exception {
        mRetSubscribeDetails = new RetSubscribeDetails();
        Gson gson = new Gson();
        JSONObject ret = new JSONObject(response);
        // isComment is read from the top level and copied onto the details object once Gson has
        // built it.
        String isComment=ret.optString("isComment");

        String subscribes = ret.optString("subscribes");
        // detailsInfo is used right after without a null check, so the reply must carry a
        // subscribes object.
        RetSubscribeDetails.SubscribeDetailsInfo detailsInfo = gson.fromJson(subscribes, RetSubscribeDetails.SubscribeDetailsInfo.class);
        detailsInfo.setIsComment(isComment);
        // The payment flag is always reset to an empty string here, whatever subscribes carried.
        detailsInfo.setNotPay("");
        mRetSubscribeDetails.setDetailsInfo(detailsInfo);
        String receipt = ret.optString("receiptInfo");
        Type listType1 = new TypeToken<List<RetSubscribeDetails.ReceiptInfo>>() {
        }.getType();
        // A missing receiptInfo key gives a null list rather than an empty one. The same holds for
        // appraisal and buttons below.
        List<RetSubscribeDetails.ReceiptInfo> list1 = gson.fromJson(receipt, listType1);
        mRetSubscribeDetails.setReceiptInfo(list1);
        String appraisal = ret.optString("appraisal");
        Type listType = new TypeToken<List<RetSubscribeDetails.AppraisalInfo>>() {
        }.getType();
        List<RetSubscribeDetails.AppraisalInfo> list = gson.fromJson(appraisal, listType);
        mRetSubscribeDetails.setAppraisalList(list);
        String buttons = ret.optString("buttons");
        Type listType2 = new TypeToken<List<RetSubscribeDetails.ButtonInfo>>() {
        }.getType();
        List<RetSubscribeDetails.ButtonInfo> buttonlist = gson.fromJson(buttons, listType2);
        mRetSubscribeDetails.setButtonList(buttonlist);
        //添加会议室判断
        mRetSubscribeDetails.setIsShowBoardroom(ret.optString("isShowBoardroom"));
        return mRetSubscribeDetails;
    }


    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
        if (mRetSubscribeDetails != null) {
            // The result's own clear runs before the reference is dropped, so getRet returns null
            // afterwards. A second call does nothing because of the null check.
            mRetSubscribeDetails.clear();
            mRetSubscribeDetails = null;
        }
    }

}
