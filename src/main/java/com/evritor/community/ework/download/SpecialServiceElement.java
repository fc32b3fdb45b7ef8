/*
 * Requests a special service value by id from the invitation/getSpecialServiceValue endpoint and
 * can hold the reply as a RetValue. The id comes from setParams; generateParams sends it with the
 * cached token and statistics fields. parseResponse only logs the text, while parseResponseData
 * wraps the raw text in a RetValue that getRet returns. clear releases that RetValue.
 */
package com.evritor.community.ework.download;

import com.evritor.community.data.RetValue;
import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SpecialServiceElement extends BaseElement {
    
    /**
     * Shares its TAG and action prefix with TableDetailsElement, so log lines and action strings
     * from the two look alike.
     */
    private final String TAG = "TableDetails";
    private String mAction;
    private String mUrl;
    /**
     * Set by setFixedParams but never read here; generateParams takes the token from CacheUtils
     * instead.
     */
    @Deprecated
    private String mToken;
    
    private String id;
    
    /**
     * Null until parseResponseData runs and again after clear().
     */
    private RetValue mRet;
    
    public SpecialServiceElement(){
        mAction = "Action.TableDetails" + System.currentTimeMillis();
    }
    
    @Deprecated
    public void setFixedParams( String token ){
        mToken = token;
    }
    
    public void setParams( String id ){
        this.id = id;
    }
    
    public RetValue getRet(){
        return mRet;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_EWORK + "/invitation/getSpecialServiceValue";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> listParams = new ArrayList<NameValuePair>();
        listParams.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        listParams.add(new BasicNameValuePair("id", id));
        CacheUtils.addStatParams(listParams);
        return listParams;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
    }
    
    /**
     * Each call replaces mRet with a new RetValue tagged TAG, holding the whole response text as
     * its value; an earlier RetValue is dropped without its clear() being called.
     */
    public void parseResponseData(String response) {
        LogUtils.d(TAG, "response:" + response);
        mRet = new RetValue(TAG );
        mRet.setValue(response);
        mRet.print();
    }


    @Override
    public String getAction() {
        return mAction;
    }

    /**
     * Runs the held result's own clear before dropping it, so getRet returns null until
     * parseResponseData runs again.
     */
    @Override
    public void clear() {
        if ( mRet != null ){
            mRet.clear();
            mRet = null;
        }
    }

}
