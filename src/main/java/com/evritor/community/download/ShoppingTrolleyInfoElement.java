/*
 * Requests a user's shopping cart list from the food server. getUrl builds the endpoint, and
 * generateParams sends the cached token, the userId set beforehand and the shared stat parameters.
 * The reply is not parsed, so no result is kept and clear has nothing to release.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ShoppingTrolleyInfoElement extends BaseElement {
    /**
     * The suffix is the construction time in milliseconds, so each instance normally carries its
     * own action string; two instances made in the same millisecond share one.
     */
    private String mAction = "Action.ShoppingTrolleyInfoElement"+System.currentTimeMillis();

    private String mUrl;

    @Deprecated
    private String mToken;
    private String userId;

    @Deprecated
    public void setmToken(String mToken) {
        this.mToken = mToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FOOD+"/commodity/getShoppingCartList3";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // userId stays null unless setUserId was called before the request is built.
        params.add(new BasicNameValuePair("userId", userId));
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
