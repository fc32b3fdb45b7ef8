/*
 * Describes one request to the e-work server's getShowerIndex endpoint for the BaseElement
 * download layer. getUrl gives the endpoint, generateParams the form fields, and getAction an
 * identifier for this request. The only fields are the cached token plus whatever
 * CacheUtils.addStatParams appends. parseResponse and clear do nothing, so no result is kept on
 * the element.
 */
package com.evritor.community.ework.download;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class BathRoomRemarkElement extends BaseElement {
    
    private final String TAG = "BathRoomRemarkElement";
    private String mAction;
    private String mUrl;
    
    public BathRoomRemarkElement(){
        // Appends the creation time in milliseconds, so separate instances usually get distinct
        // action strings; two built in the same millisecond get the same one.
        mAction = "Action.BathRoomRemarkElement" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        // mUrl only remembers the last value returned; the URL is composed afresh on each call.
        mUrl = ConfigUtils.SERVER_EWORK + "/ework_app/getShowerIndex";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> listParams = new ArrayList<NameValuePair>();  
        // The token is read from CacheUtils when parameters are generated, not when the element
        // was built.
        listParams.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        
        // Statistics fields are appended after the request's own fields, in the same list.
        CacheUtils.addStatParams(listParams);
        return listParams;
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
