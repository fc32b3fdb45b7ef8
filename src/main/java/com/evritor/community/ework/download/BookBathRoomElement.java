/*
 * Builds the getShowerRoomList request for a chosen date, gender and time range id. Callers set
 * these through the three setters before the download layer calls generateParams, which sends them
 * with the cached token and statistics fields. The response is not parsed here, and clear has
 * nothing to release.
 */
package com.evritor.community.ework.download;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class BookBathRoomElement extends BaseElement {
    
    private final String TAG = "BookBathRoomElement";
    private String mAction;
    private String mUrl;
    
    private String subDate;
    private String gender;
    private String timerangeId;
    
    
    public BookBathRoomElement(){
        // The millisecond suffix gives each instance its own action string unless two are built in
        // the same millisecond.
        mAction = "Action.BookBathRoomElement" + System.currentTimeMillis();
    }

    public void setSubDate(String subDate) {
        this.subDate = subDate;
    }

    public void setTimerangeId(String timerangeId) {
        this.timerangeId = timerangeId;
    }

    /**
     * Maps true to "0" and false to "1", the same codes BookBathRoomTimeElement sends. Until this
     * is called, gender stays null.
     */
    public void setGender(boolean isMan) {
        if(isMan){
            gender = "0";
        }else{
            gender = "1";
        }
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_EWORK + "/ework_app/getShowerRoomList";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        // Any field whose setter was never called goes out with a null value; nothing here checks
        // that the date, gender or range were set.
        List<NameValuePair> listParams = new ArrayList<NameValuePair>();
        listParams.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        listParams.add(new BasicNameValuePair("subDate", subDate));
        listParams.add(new BasicNameValuePair("gender", gender));
        listParams.add(new BasicNameValuePair("timerangeId", timerangeId));
        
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
