/*
 * Fetches the details of one office space from getOfficesDetail and turns the JSON reply into a
 * RetTableDetails. setParams gives the id; generateParams sends it with the cached token and
 * statistics fields. parseResponse only logs, while parseResponseData parses the reply with Gson,
 * stores the result for getRet and logs it. clear releases the stored result.
 */
package com.evritor.community.ework.download;

import com.evritor.community.download.BaseElement;
import com.evritor.community.ework.data.RetTableDetails;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class TableDetailsElement extends BaseElement {
    
    private final String TAG = "TableDetails";
    private String mAction;
    private String mUrl;
    /**
     * Set by setFixedParams but never read; generateParams uses the token cached in CacheUtils.
     */
    @Deprecated
    private String mToken;
    
    private String id;
    
    private RetTableDetails mRet;
    
    public TableDetailsElement(){
        // The millisecond suffix gives each instance its own action string unless two are built in
        // the same millisecond; the prefix is the same one SpecialServiceElement uses.
        mAction = "Action.TableDetails" + System.currentTimeMillis();
    }
    
    @Deprecated
    public void setFixedParams( String token ){
        mToken = token;
    }
    
    public void setParams( String id ){
        this.id = id;
    }
    
    public RetTableDetails getRet(){
        return mRet;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_EWORK + "/ework_app/getOfficesDetail";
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
    
    public void parseResponseData(String response) {
        LogUtils.d(TAG, "response:" + response);
        // mRet is replaced before parsing, so if fromJson throws on malformed JSON, getRet still
        // returns the new RetTableDetails with no info set, and the earlier result is already
        // gone.
        mRet = new RetTableDetails( );
        Gson gson = new Gson();
        // Gson maps the whole response body onto TableDetailsInfo, matching JSON keys to that
        // class's field names; keys with no matching field are skipped.
        RetTableDetails.TableDetailsInfo info = gson.fromJson(response, RetTableDetails.TableDetailsInfo.class);
        mRet.setInfo(info);
        
        // Logs the parsed details right away, so each successful parse leaves a trace in the log.
        mRet.print();
    }


    @Override
    public String getAction() {
        return mAction;
    }

    /**
     * Clears and drops the held details, so getRet returns null until parseResponseData runs
     * again.
     */
    @Override
    public void clear() {
        if ( mRet != null ){
            mRet.clear();
            mRet = null;
        }
    }

}
