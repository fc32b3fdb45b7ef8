/*
 * Describes the house-filter request: the URL under ConfigUtils.SERVER_FOOD, a per-instance action
 * string, and POST pairs holding only the cached token plus CacheUtils' stat pairs.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class WelfareFlatFilterElement extends BaseElement {


    private String mAction = "Action.WelfareFlatFilterElement" + System.currentTimeMillis();
    private String mUrl;

    public String getUrl() {
        // The URL is rebuilt on each call, so the next request picks up a changed
        // ConfigUtils.SERVER_FOOD.
        mUrl = ConfigUtils.SERVER_FOOD+"/house/filter";
        return mUrl;
    }

    public List<NameValuePair> generateParams() {
        List<NameValuePair> mPostData = new ArrayList<NameValuePair>();
        mPostData.add(new BasicNameValuePair("token", CacheUtils.getToken()));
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
