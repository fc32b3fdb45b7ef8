/*
 * Builds the addOfficeRecord request that books an office space for a named contact. setParams
 * fills the office id, booking area, settlement date and range, user name and phone.
 * generateParams sends them with the cached token and statistics fields. parseResponseData logs
 * the reply and records a bare RetBase that getRet returns, and clear releases it.
 */
package com.evritor.community.ework.download;

import com.evritor.community.data.RetBase;
import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 预定办公空间
 * **/
public class TableBookElement extends BaseElement {
    
    private final String TAG = "TableBook";
    private String mAction;
    private String mUrl;
    /**
     * Set by setFixedParams but never read; the request token comes from CacheUtils.
     */
    @Deprecated
    private String mToken;
    
    private String officeId;
    private String userName;
    private String phone;
    private String bookingArea;
    private String settledDate;
    private String settledRange;
    
    private RetBase mRet;
    
    public TableBookElement(){
        mAction = "Action.TableBook" + System.currentTimeMillis();
    }
    
    @Deprecated
    public void setFixedParams( String token ){
        mToken = token;
    }
    
    /**
     * The argument order differs from the request order: bookingArea, settledDate and settledRange
     * come before userName and phone, while generateParams sends userName and phone right after
     * officeId. All six are Strings, so swapped arguments still compile; callers must follow this
     * order.
     */
    public void setParams( String officeId, String bookingArea, String settledDate , String settledRange, String userName, String phone ){
        this.officeId = officeId;
        this.userName = userName;
        this.phone = phone;
        this.bookingArea = bookingArea;
        this.settledDate = settledDate;
        this.settledRange = settledRange;
    }
    
    public RetBase getRet(){
        return mRet;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_EWORK + "/ework_app/addOfficeRecord";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        // Any value not given through setParams is sent as null; nothing here checks for it.
        List<NameValuePair> listParams = new ArrayList<NameValuePair>();
        listParams.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        listParams.add(new BasicNameValuePair("officeId", officeId));
        listParams.add(new BasicNameValuePair("userName", userName));//请求人姓名
        listParams.add(new BasicNameValuePair("phone", phone));
        listParams.add(new BasicNameValuePair("bookingArea", bookingArea));
        listParams.add(new BasicNameValuePair("settledDate", settledDate));
        listParams.add(new BasicNameValuePair("settledRange", settledRange));
        
        CacheUtils.addStatParams(listParams);
        return listParams;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
    }
    
    /**
     * Only logs the response and sets mRet to a new RetBase tagged TAG; nothing from the response
     * text is stored in it, and a previous result is dropped without clear().
     */
    public void parseResponseData(String response) {
        LogUtils.d(TAG, "response:" + response);

        mRet = new RetBase(TAG );
    }


    @Override
    public String getAction() {
        return mAction;
    }

    /**
     * Clears and drops the held result, so getRet returns null until parseResponseData runs again.
     */
    @Override
    public void clear() {
        if ( mRet != null ){
            mRet.clear();
            mRet = null;
        }
    }

}
