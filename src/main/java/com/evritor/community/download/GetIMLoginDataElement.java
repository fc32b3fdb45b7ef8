/*
 * Builds the token-authenticated request for the identity server's IM client info endpoint. getUrl
 * stores the address in mUrl, and generateParams returns the token plus the shared statistics
 * pairs and logs them with that address. parseResponse and clear keep no state.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GetIMLoginDataElement extends BaseElement {
    private final String TAG = "GetIMLoginDataElement";
    private String mUrl;
    /**
     * Set once per instance, with the creation time in milliseconds appended.
     */
    private String mAction = "Action.GetIMLoginDataElement" + System.currentTimeMillis();

    public GetIMLoginDataElement() {
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_IDENTITY + "/user/getImClientInfo";
        return mUrl;
    }


    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(params);
        // Logs mUrl, which holds a value only after getUrl has run.
        LogUtils.i(TAG, mUrl, params);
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
