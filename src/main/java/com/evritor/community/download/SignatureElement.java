/*
 * Sends a new personality signature for the current user to the home server. The request holds the
 * value given to setParams plus the cached token and shared stat parameters, and the reply is
 * ignored.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SignatureElement extends BaseElement{
    private String mUrl;
    private String mAction = "Action.SignatureElement"+System.currentTimeMillis();
    private final String TAG = "SignatureElement";
    private String personalitySignature;

    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME+"/personalCenter/updatePersionalitySignature";
        return mUrl;
    }

    /**
     * Call this before generateParams; otherwise the personalitySignature parameter carries null.
     */
    public void setParams(String signature) {
        personalitySignature = signature;
    }

    public String getAction() {
        return mAction;
    }

    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("personalitySignature", personalitySignature));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(params);
        // mUrl is assigned only inside getUrl, so this logged request shows the real address only
        // when getUrl has already run on this instance.
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String response) {

    }

    public void clear() {

    }
}
