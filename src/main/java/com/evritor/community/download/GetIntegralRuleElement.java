/*
 * Builds the request for the identity server's integral rule endpoint, carrying only the cached
 * token plus the shared statistics pairs. getUrl stores and returns the address, and getAction
 * returns an action string fixed at construction. Nothing is parsed or kept from the response.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GetIntegralRuleElement extends BaseElement {
    private String mUrl;
    /**
     * Per-instance action string, with the creation time in milliseconds appended.
     */
    private String mAction = "Action.GetIntegralRuleElement" + System.currentTimeMillis();

    public GetIntegralRuleElement() {

    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_IDENTITY + "/integral/user/integralRule";
        return mUrl;
    }


    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();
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
