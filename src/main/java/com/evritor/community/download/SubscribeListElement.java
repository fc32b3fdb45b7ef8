/*
 * Requests one page of the user's subscription list and turns the reply into a RetSubScribeList.
 * The caller sets the user id, business type, status filter and page through the setters, and
 * generateParams sends them all with the cached token. parseResponse reads a reply wrapped as
 * code, describe and a data array. parseListResponse reads a bare JSON array through Gson, after
 * stamping each record with the current busType. Both store their result in mRetSubScribeList,
 * which getRet returns until clear.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetSubScribeList;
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
 * 预约列表数据请求
 */
public class SubscribeListElement extends BaseElement {

    /**
     * 物业
     */
    public static final String PROPERTY_TYPE = "1";

    /**
     * 会议室
     */
    public static final String MEETING_TYPE = "2";

    /**
     * Status value "ALL", kept alongside the numeric status codes below. Any of these can be
     * passed to setSubscribeStatus.
     */
    public static final String TYPE_SUBSCRIBE_ALL = "ALL";

    /**
     * 进行中
     */
    public static final String TYPE_SUBSCRIBE_PROCESSING = "1";

    /**
     * 待缴费
     */
    public static final String TYPE_SUBSCRIBE_NOT_PAY = "2";

    /**
     * 待评价
     */
    public static final String TYPE_SUBSCRIBE_NOT_COMMENT = "3";

    /**
     * 已完成
     */
    public static final String TYPE_SUBSCRIBE_COMPLETED = "4";

    /**
     * 已取消
     */
    public static final String TYPE_SUBSCRIBE_CANCLE = "5";
    /**
     * 待确定
     */
    public static final String TYPE_SUBSCRIBE_NOT_CONFIRM = "6";


    private final String TAG = "SubscribeList";
    @Deprecated
    private String mToken;
    private String mUrl;
    private String mAction;

    private String mUserId;
    private String subscribeStatus;

    private String mPageNo;
    private String mPageSize;
    private RetSubScribeList mRetSubScribeList;
    private String busType;

    public SubscribeListElement() {
        mAction = "Action.SubscribeList" + System.currentTimeMillis();

    }

    public void setFixedParams(String userId, String token) {
        mToken = token;
        // Only the user id reaches the request. The token sent by generateParams is read from
        // CacheUtils.
        mUserId = userId;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    /**
     * 设置动态参数
     *
     * @param pageNo    页码
     * @param pageSize  每页的记录数
     */
    public void setParams(String pageNo, String pageSize) {
        // Both values are kept as strings and sent unchanged, for example pageNo "1" with pageSize
        // "10".
        mPageNo = pageNo;
        mPageSize = pageSize;
    }

    /**
     * 设置查询预约状态
     * @param subscribeStatus 预约状态，见 TYPE_SUBSCRIBE_* 常量
     */
    public void setSubscribeStatus(String subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
    }


    public RetSubScribeList getRet() {
        return mRetSubScribeList;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_SUBSCRIBE + "/orderEngine/getSubscribeList";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("userId", mUserId));
        // Fields that were never set are still added to the list, with null values.
        params.add(new BasicNameValuePair("subscribeStatus", subscribeStatus));
        params.add(new BasicNameValuePair("busType", busType));
        params.add(new BasicNameValuePair("pageNo", mPageNo));
        params.add(new BasicNameValuePair("pageSize", mPageSize));
        CacheUtils.addStatParams(params);
        // mUrl is assigned only in getUrl, so this log shows null unless getUrl ran first.
        LogUtils.i(TAG, mUrl, params);
        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            // A fresh result replaces the old one first. On a JSONException it keeps only the
            // fields set so far, and print is skipped.
            mRetSubScribeList = new RetSubScribeList();
            JSONObject ret = new JSONObject(response);
            mRetSubScribeList.setCode(ret.optString("code"));
            mRetSubScribeList.setDescribe(ret.optString("describe"));
            JSONArray data = ret.optJSONArray("data");
            if (data != null) {
                List<RetSubScribeList.SubScribeInfo> list = new ArrayList<RetSubScribeList.SubScribeInfo>();
                mRetSubScribeList.setList(list);
                for (int i = 0; i < data.length(); i++) {
                    // Non-object entries are skipped, and any field an entry lacks becomes an
                    // empty string through optString.
                    JSONObject item = data.optJSONObject(i);
                    if (item != null) {
                        RetSubScribeList.SubScribeInfo info = new RetSubScribeList.SubScribeInfo();
                        info.setId(item.optString("id"));
                        info.setObjectType(item.optString("objectType"));
                        info.setSubject(item.optString("subject"));
                        info.setSubscribeTime(item.optString("subscribeTime"));
                        info.setSource(item.optString("source"));
                        info.setStatus(item.optString("status"));
                        info.setDesc(item.optString("desc"));
                        info.setIsNewCreate(item.optString("isNewCreate"));
                        list.add(info);
                    }
                }
            }
            mRetSubScribeList.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public RetSubScribeList parseListResponse(String response) throws Exception {
        // Stays empty when response is null or empty. Gson then returns null, so the stored list
        // is null.
        String res="";
        // 给每条记录补上业务类型
        if(response!=null&&!"".equals(response)){
            // Throws JSONException to the caller when response is not a JSON array or when one of
            // its elements is not an object.
            JSONArray jsonArray=new JSONArray(response);
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject=jsonArray.getJSONObject(i);
                // Overwrites any busType already in the record. If busType was never set, putting
                // null removes the key instead.
                jsonObject.put("busType",busType);
            }
            res=jsonArray.toString();
        }

        mRetSubScribeList = new RetSubScribeList();
        List<RetSubScribeList.SubScribeInfo> list = new ArrayList<RetSubScribeList.SubScribeInfo>();
        Gson gson = new Gson();
        Type listType = new TypeToken<List<RetSubScribeList.SubScribeInfo>>() {
        }.getType();
        // Gson replaces the list created above with one built from the stamped JSON text.
        list = gson.fromJson(res, listType);
        mRetSubScribeList.setList(list);
        return mRetSubScribeList;
    }


    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
        if (mRetSubScribeList != null) {
            // getRet returns null after this. Repeated calls are harmless because of the null
            // check.
            mRetSubScribeList.clear();
            mRetSubScribeList = null;
        }
    }
}
