/*
 * Sends an operation on a news or activity item to the home server's bbsApp endpoint. The item is
 * identified by object id, operation code and template type, sent together with the session token.
 * All three values come from setParams. parseResponse does nothing, so the reply is left to the
 * caller.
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

public class HomeListIsLikeElement extends BaseElement { 
    private final String TAG = "HomeListIsLikeElement";
    private String mUrl;
    private String mAction;
    private String objectId;
	private String operating;
	private String templetType;
    public HomeListIsLikeElement() {
        mAction = "Action.HomeListIsLikeElement" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/bbsApp/addNewsOrActOperating";
        return mUrl;
    }
    
    /**
     * The three values are stored without checks. Any value left unset goes out as a null-valued
     * pair.
     */
    public void setParams(String objectId,String operating, String templetType) {
    	this.objectId = objectId;
    	this.operating = operating;
    	this.templetType = templetType;
    }
    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("objectId",objectId));
        params.add(new BasicNameValuePair("operating",operating));
        params.add(new BasicNameValuePair("templetType",templetType));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(params);
        // Logs the full request built from mUrl, which is null unless getUrl ran first.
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
