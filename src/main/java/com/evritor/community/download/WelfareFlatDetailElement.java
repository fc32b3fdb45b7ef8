/*
 * Describes one house-detail request: the URL under ConfigUtils.SERVER_FOOD, a per-instance action
 * string, and POST pairs holding the cached token, the id given to setId, and CacheUtils' stat
 * pairs.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class WelfareFlatDetailElement extends BaseElement {

    private String id;

    /**
     * The timestamp suffix makes each instance's action distinct, and GsonRequest uses it as the
     * Volley request tag.
     */
    private String mAction = "Action.WelfareFlatDetailElement" + System.currentTimeMillis();
    private String mUrl;

    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FOOD + "/house/getHouseById";
        return mUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<NameValuePair> generateParams() {
        List<NameValuePair> mPostData = new ArrayList<NameValuePair>();
        mPostData.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // A null or empty id still goes into the list, but both request classes drop pairs with
        // empty values.
        mPostData.add(new BasicNameValuePair("id", id));
        CacheUtils.addStatParams(mPostData);
        return mPostData;
    }

    public void parseResponse(String jsonString) {

    }

    public String getAction() {
        return mAction;
    }

    public void clear() {

    }
}
