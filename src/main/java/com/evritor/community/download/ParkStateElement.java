/*
 * Asks the parking server whether free spaces remain for a project and keeps the reply as
 * RetParkState. The project id comes from setParams. The token comes from CacheUtils, not from the
 * deprecated setter. The reply is not parsed as JSON: parseResponseData hands the raw text
 * straight to the result object.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetParkState;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 查询车位是否还有
 */
public class ParkStateElement extends BaseElement {
    // tag
    private final String TAG = "ParkState";
    // api
    private String mUrl;
    private String mAction;

    // update param
    @Deprecated
    private String mToken;
    //get param
    private String mProjectId;

    private RetParkState mRet;

    public ParkStateElement() {
        // The creation time in milliseconds is appended so that instances made at different times
        // carry different action names.
        mAction = "Action.ParkState" + System.currentTimeMillis();
    }

    @Deprecated
    public void setFixedParams(String token) {
        mToken = token;
    }

    public void setParams(String projectId) {
    	this.mProjectId=projectId;
    }

    public RetParkState getRet() {
        return mRet;
    }

    @Override
    public String getUrl() {
        // generateParams logs this stored value, so calling getUrl before it puts the real
        // endpoint in the log line.
        mUrl = ConfigUtils.SERVER_PARKING + "/parking/getParkingState";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        pairs.add(new BasicNameValuePair("projectId", mProjectId));
        CacheUtils.addStatParams(pairs);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, pairs));
        return pairs;
    }

    @Override
    public void parseResponse(String result) {}

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear(){}

    public void parseResponseData(String result){
    	LogUtils.d(TAG, "response:" + result);
        mRet = new RetParkState();
        // The raw reply text, including an empty string, goes into setParkFree without any parsing
        // or checks.
        mRet.setParkFree(result);
        // print
        mRet.print();
    }
}
