/*
 * Builds the request for the identity server's user audit status endpoint. getUrl stores and
 * returns the address. generateParams sends the token read from CacheUtils at call time together
 * with the shared statistics pairs, and getAction returns the action string fixed at construction;
 * the response is not parsed here.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GetLatestStateElement extends BaseElement {
    private String mUrl;
    private final String TAG = "GetLatestState";
    /**
     * The action string gets the creation time in milliseconds appended, so it is set once per
     * instance.
     */
    private String mAction = "Action.GetLatestState" + System.currentTimeMillis();

    public GetLatestStateElement() {

    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_IDENTITY + "/user/getUserAuditStatus";
        return mUrl;
    }

    @Deprecated
    public void setmToken(String mToken) {
        this.mToken = mToken;
    }

    @Deprecated
    private String mToken;


    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();
        // The token is read from the cache each time the params are generated.
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(params);
        return params;
    }

    @Override
    public void parseResponse(String response) {
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }

}
