/*
 * Builds a request to the e-work server's getAppServiceDetail endpoint for one item, identified by
 * the id given through setId. generateParams sends that id after the cached token, followed by the
 * statistics fields. As with the other elements, the BaseElement download layer reads the URL,
 * parameters and action from it. The response is not parsed and nothing is kept.
 */
package com.evritor.community.ework.download;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class BusinessServiceDetailElement extends BaseElement {
    
    private final String TAG = "BusinessServiceDetailElement";
    private String mAction;
    private String mUrl;
    
    private String id;
    
    
    public BusinessServiceDetailElement(){
        // The millisecond suffix gives each instance its own action string unless two are built in
        // the same millisecond.
        mAction = "Action.BusinessServiceDetailElement" + System.currentTimeMillis();
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getUrl() {
        // This path ends with a slash, unlike the other e-work paths in these elements; the id
        // travels as a form field, not in the path.
        mUrl = ConfigUtils.SERVER_EWORK + "/enterService/getAppServiceDetail/";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> listParams = new ArrayList<NameValuePair>();
        listParams.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // id is null until setId is called and would then be sent as a null value.
        listParams.add(new BasicNameValuePair("id", id));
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
