/*
 * Builds the request for publishing a house listing and turns the server's reply into a
 * RetFlatIssue. A caller fills the thirteen listing fields through setParams, reads the endpoint
 * from getUrl, and gets the form pairs from generateParams. generateParams puts the cached token
 * first and appends the shared stat parameters last. The reply is handled by parseResponseData,
 * which stores a fresh RetFlatIssue that getRet then returns; parseResponse and clear do nothing.
 * getAction returns a per-instance string fixed when the object is constructed.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetFlatIssue;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 业务：房屋【发布】元件
 */
public class FlatIssueElement extends BaseElement {

    /**
     * Written only by setFixedParams; generateParams reads the token from CacheUtils.getToken at
     * call time, not from this field.
     */
    @Deprecated
    private String mToken;
    /**
     * Set only inside getUrl and read by generateParams for its debug log, so the logged request
     * shows a null URL if generateParams runs before getUrl.
     */
    private String mUrl;

    /**
     * Null until parseResponseData runs; each call to it replaces this with a new object.
     */
    private RetFlatIssue mRetFlatIssue;

    private final String TAG = "FlatIssue";

    /**
     * 用于区分回调
     */
    private String mAction = "Action.FlatIssue" + System.currentTimeMillis();

    /**
     * Suffixed with the construction time in milliseconds, so elements built in different
     * milliseconds carry different action strings.
     */
    public FlatIssueElement() {
    }

    @Deprecated
    public void setFixedParams(String accessKeyIn) {
        mToken = accessKeyIn;
    }

    /**
     * Copies each value as given, with no checks; a field left unset or passed as null goes into
     * its pair with a null value.
     */
    public void setParams(String userName,
                          String userMobile,
                          String contactName,
                          String contactMobile,
                          String houseAddr,
                          String houseType,
                          String houseOrientation,
                          String houseFloor,
                          String houseArea,
                          String houseImage,
                          String houseAllocation,
                          String longitude,
                          String latitude) {
        this.userName = userName;
        this.userMobile = userMobile;
        this.contactName = contactName;
        this.contactMobile = contactMobile;
        this.houseAddr = houseAddr;
        this.houseType = houseType;
        this.houseOrientation = houseOrientation;
        this.houseFloor = houseFloor;
        this.houseArea = houseArea;
        this.houseImage = houseImage;
        this.houseAllocation = houseAllocation;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public RetFlatIssue getRet() {
        return mRetFlatIssue;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FLAT + "/house/publishHouse";
        return mUrl;
    }

    private String userName;
    private String userMobile;
    private String contactName;
    private String contactMobile;
    private String houseAddr;
    private String houseType;
    private String houseOrientation;
    private String houseFloor;
    private String houseArea;
    private String houseImage;
    private String houseAllocation;
    private String longitude;
    private String latitude;

    @Override
    public List<NameValuePair> generateParams() {

        List<NameValuePair> params = new ArrayList<NameValuePair>();

        // The token is read from the cache each time the list is built, so a token that changes
        // after setParams is still picked up.
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("userName", userName));
        params.add(new BasicNameValuePair("userMobile", userMobile));
        params.add(new BasicNameValuePair("contactName", contactName));
        params.add(new BasicNameValuePair("contactMobile", contactMobile));
        params.add(new BasicNameValuePair("houseAddr", houseAddr));
        params.add(new BasicNameValuePair("houseType", houseType));
        params.add(new BasicNameValuePair("houseOrientation", houseOrientation));
        params.add(new BasicNameValuePair("houseFloor", houseFloor));
        params.add(new BasicNameValuePair("houseArea", houseArea));
        params.add(new BasicNameValuePair("houseImage", houseImage));
        params.add(new BasicNameValuePair("houseAllocation", houseAllocation));
        params.add(new BasicNameValuePair("longitude", longitude));
        params.add(new BasicNameValuePair("latitude", latitude));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl,params));
        return params;
    }

    @Override
    public void parseResponse(String responseIn) {
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
    }

    public void parseResponseData(String responseIn) {
        LogUtils.d(TAG, "response:" + responseIn);
        try {
            // Created before parsing, so if setData or print throws, getRet returns this new
            // object rather than the previous result or null.
            mRetFlatIssue = new RetFlatIssue();
            mRetFlatIssue.setData(responseIn);
            mRetFlatIssue.print();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
