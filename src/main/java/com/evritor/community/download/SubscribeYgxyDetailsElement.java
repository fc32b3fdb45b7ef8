/*
 * Fetches the details of one subscription from the getSubscribeNew endpoint and maps the JSON
 * reply onto a RetSubscribeDetails. setParams supplies the id sent as subId, and getUrl and
 * generateParams give the address and the form fields. parseResponse handles a reply with code,
 * describe and a data object holding subscribes, receiptInfo and appraisal. parseListResponse
 * takes those parts from the top level and maps them with Gson. The result lives in
 * mRetSubscribeDetails, which getRet reads and clear releases.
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

public class SubscribeYgxyDetailsElement extends BaseElement {

    private final String TAG = "SubscribeDetails";
    @Deprecated
    private String mToken;
    private String mUrl;
    private String mSubId;
    private RetSubscribeDetails mRetSubscribeDetails;
    private String mAction;

    public SubscribeYgxyDetailsElement() {
        // Appending the millisecond time gives each instance its own action string: an instance
        // created at millisecond 1000 gets "Action.SubscribeYgxyDetails1000".
        mAction = "Action.SubscribeYgxyDetails" + System.currentTimeMillis();
    }

    @Deprecated
    public void setFixedParams(String token) {
        mToken = token;
    }

    public void setParams(String subId) {
        // generateParams sends this as subId. It stays null until this is called, so call it
        // before the parameters are built.
        mSubId = subId;
    }

    public RetSubscribeDetails getRet() {
        // Null before any parse and after clear. After a failed parseResponse it is a fresh result
        // holding only the fields read before the exception.
        return mRetSubscribeDetails;
    }

    @Override
    public String getUrl() {
        // mUrl is assigned only here, rebuilt from the configured subscribe server address on each
        // call.
        mUrl = ConfigUtils.SERVER_SUBSCRIBE + "/subscribe/getSubscribeNew";
        LogUtils.d(TAG, "url:" + mUrl);
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The token comes from CacheUtils at every call, not from the value given to
        // setFixedParams.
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
            // The previous result is replaced before any parsing, so nothing from an earlier reply
            // survives into this one.
            mRetSubscribeDetails = new RetSubscribeDetails();
            JSONObject ret = new JSONObject(response);
            mRetSubscribeDetails.setCode(ret.optString("code"));
            mRetSubscribeDetails.setDescribe(ret.optString("describe"));
            // Every part under data is optional. A missing subscribes, receiptInfo or appraisal
            // leaves the matching result field unset, and missing keys become empty strings
            // through optString.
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
                        // Entries that are not JSON objects are skipped: [{"receiptId":"R1"}, "x"]
                        // yields a one-item list.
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
                        // Non-object entries are dropped here too, and each missing field becomes
                        // an empty string.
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
            // Reached only when parsing succeeds. A JSONException skips print, and the catch block
            // only prints the stack trace, so callers see no error.
            mRetSubscribeDetails.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads subscribes, receiptInfo and appraisal from the top level of the reply. optString turns
     * each into JSON text, which Gson re-parses into the result types. A missing part becomes an
     * empty string, for which Gson returns null. JSON errors are thrown to the caller.
     */
    public RetSubscribeDetails parseListResponse(String response) throws Exception {
        mRetSubscribeDetails = new RetSubscribeDetails();
        Gson gson = new Gson();
        JSONObject ret = new JSONObject(response);
        // isComment comes from the top level and is copied onto the details object after Gson
        // builds it.
        String isComment=ret.optString("isComment");

        String subscribes = ret.optString("subscribes");
        // detailsInfo is dereferenced without a null check, so the reply must contain a subscribes
        // object.
        RetSubscribeDetails.SubscribeDetailsInfo detailsInfo = gson.fromJson(subscribes, RetSubscribeDetails.SubscribeDetailsInfo.class);
        // notPay is left as Gson read it from subscribes.
        detailsInfo.setIsComment(isComment);
        mRetSubscribeDetails.setDetailsInfo(detailsInfo);
        String receipt = ret.optString("receiptInfo");
        Type listType1 = new TypeToken<List<RetSubscribeDetails.ReceiptInfo>>() {
        }.getType();
        // A missing receiptInfo gives a null list, and the same holds for appraisal.
        List<RetSubscribeDetails.ReceiptInfo> list1 = gson.fromJson(receipt, listType1);
        mRetSubscribeDetails.setReceiptInfo(list1);
        String appraisal = ret.optString("appraisal");
        Type listType = new TypeToken<List<RetSubscribeDetails.AppraisalInfo>>() {
        }.getType();
        List<RetSubscribeDetails.AppraisalInfo> list = gson.fromJson(appraisal, listType);
        mRetSubscribeDetails.setAppraisalList(list);
        // This method sets no buttons or boardroom flag on the result.
        return mRetSubscribeDetails;
    }


    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
        if (mRetSubscribeDetails != null) {
            // The result's own clear runs first, then the reference is dropped, so getRet returns
            // null. Repeated calls do nothing.
            mRetSubscribeDetails.clear();
            mRetSubscribeDetails = null;
        }
    }

}
