/*
 * Builds a request to the home server that loads home data by id. It sends a caller-supplied JSON
 * string together with the session token. parseResponse is empty and stores nothing, so the caller
 * handles the reply body itself.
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

public class HomeListByIdElement extends BaseElement {
    private final String TAG = "HomeListByIdElement";
    private String mUrl;
    private String mAction;
	private String paramJson;
    public HomeListByIdElement() {
        mAction = "Action.HomeListByIdElement" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/home/loadHomeDataById";
        return mUrl;
    }
    
    /**
     * Stores the JSON text exactly as given. It is sent unchanged as the paramJson field and stays
     * null if this is never called.
     */
    public void setParams(String paramJson) {
    	this.paramJson = paramJson;
    }
    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("paramJson",paramJson));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(params);
        // Logs the full request built from mUrl, which holds a value only after getUrl has run.
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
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
