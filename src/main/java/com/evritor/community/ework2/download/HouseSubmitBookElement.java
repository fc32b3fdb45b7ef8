/*
 * Describes one booking-submission request for the shared download framework. It supplies the
 * endpoint URL, a per-instance action key and the form parameters, and holds the parsed result.
 * Callers set the seven booking values with setParams before the request is built, because
 * generateParams reads the fields as they stand at that moment. After a response,
 * parseResponseData creates the RetBase that getRet returns, and clear releases it.
 */
package com.evritor.community.ework2.download;

import com.evritor.community.data.RetBase;
import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HouseSubmitBookElement extends BaseElement {
    private final String TAG="HouseSubmitBook";
    private RetBase mRet;
    private String mUrl;
    private String mAction;

    private String houseId;
    private String contactTel;
    private String contactName;
    private String startTime;
    private String endTime;
    private String useFor;
    private String leaseTerm;

    public HouseSubmitBookElement() {
        super();
        // Appending the creation time in milliseconds gives each instance its own action key,
        // which getAction returns.
        mAction = "Action.HouseSubmitBook"+System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        // Rebuilt from the configured server base on every call, and also kept in mUrl.
        mUrl = ConfigUtils.SERVER_EWORK +"/eworkAbout/insertEWhouseOrdered";
        return mUrl;
    }


    public void setParams(String houseId,String contactTel,String contactName,String startTime,String endTime,String useFor,String leaseTerm){
        this.houseId=houseId;
        this.contactTel=contactTel;
        this.contactName=contactName;
        this.startTime=startTime;
        this.endTime=endTime;
        this.useFor=useFor;
        this.leaseTerm=leaseTerm;
    }

    public RetBase getRet() {
        return mRet;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The cached token goes first, then the booking fields. Fields never set are added with
        // null values, and addStatParams appends its own entries to the same list last.
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("houseId", houseId));
        params.add(new BasicNameValuePair("contactTel", contactTel));
        params.add(new BasicNameValuePair("contactName", contactName));
        params.add(new BasicNameValuePair("startTime", startTime));
        params.add(new BasicNameValuePair("endTime", endTime));
        params.add(new BasicNameValuePair("useFor", useFor));
        params.add(new BasicNameValuePair("leaseTerm", leaseTerm));
        CacheUtils.addStatParams(params);
        return params;
    }

    @Override
    public void parseResponse(String response) {


    }

    public void parseResponseData(String response) {
        LogUtils.d(TAG, "response:" + response);
        // Logs the raw response and replaces mRet with a new RetBase tagged with TAG; until this
        // runs, getRet returns null.
        mRet = new RetBase(TAG);
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
        // The null check makes a second call do nothing.
        if (mRet != null) {
            mRet.clear();
            mRet = null;
        }
    }
}
