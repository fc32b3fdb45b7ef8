/*
 * Describes the request sent to the subThebridgeCard endpoint: user id, token and project id come
 * from the cache, while id, space id, start and end time and payment type are set by the caller.
 * Every value is sent exactly as passed to setParams, and setParams must run before generateParams
 * or those five go out as null. parseResponse and clear do nothing, so the issuing screen reads
 * the reply. The action string carries the creation time in milliseconds.
 */
package com.evritor.community.supero.sharespace;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ElementDeskPay extends BaseElement {
    private String mUrl;
    private String mAction;
    private String id;
    private String spaceId;
    private String startTime;
    private String endTime;
    private String payType;
    private final String TAG = "ElementDeskPay";
    public ElementDeskPay(){
        mAction = "Action.ElementDeskPay" + System.currentTimeMillis();
    }
    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/shareSpace/subThebridgeCard";
        return mUrl;
    }
    @Override
    public void parseResponse(String response) {
    }
    /**
     * Parameter order is id, spaceId, startTime, endTime, payType, all strings, stored without any
     * checking or formatting.
     */
    public void setParams(String id,String spaceId,String startTime, String endTime, String payType){
        this.id = id;
        this.spaceId = spaceId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.payType = payType;

    }
    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();
        // Unlike the other two elements, this request also sends the cached user id.
        params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("spaceId", spaceId));
        params.add(new BasicNameValuePair("startTime", startTime));
        params.add(new BasicNameValuePair("endTime", endTime));
        // The pay type goes out as the string given, so the caller decides its format.
        params.add(new BasicNameValuePair("payType", payType));
        // 添加统计数据
        CacheUtils.addStatParams(params);
        // mUrl is logged as last set by getUrl, and is null if that has not run yet.
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }
    @Override
    public String getAction() {
        return mAction;
    }
    @Override
    public void clear() {
    }
}
