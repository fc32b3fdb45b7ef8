/*
 * Confirms one subscription on the subscribe server. The id from setmSubId goes out with the
 * cached token and stat parameters. parseResponse does nothing, so no result is kept and clear has
 * nothing to release.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SubscribeConfirmElement extends BaseElement{
    private String mAction = "Action.SubscribeConfirmElement"+System.currentTimeMillis();
    private String mSubId;
    @Deprecated
    private String mToken;
    private String mUrl;

    public void setmSubId(String subId){
        mSubId = subId;
    }

    public String getUrl() {
        mUrl = ConfigUtils.SERVER_SUBSCRIBE+"/subscribe/confirmSubscribe";
        return mUrl;
    }

    public String getAction() {
        return mAction;
    }

    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // subId is null if setmSubId was never called.
        params.add(new BasicNameValuePair("subId", mSubId));
        CacheUtils.addStatParams(params);
        return params;
    }

    public void parseResponse(String response) {

    }

    public void clear() {

    }
}
