/*
 * Builds the getTimeRange request for a shower booking, asking with a date and gender but no time
 * range id. The setters fill those two fields; generateParams adds them after the cached token and
 * before the statistics fields. The response is not parsed and clear keeps nothing.
 */
package com.evritor.community.ework.download;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class BookBathRoomTimeElement extends BaseElement {
    
    private final String TAG = "BookBathRoomTimeElement";
    private String mAction;
    private String mUrl;
    
    private String subDate;
    private String gender;
    
    public BookBathRoomTimeElement(){
        // The millisecond suffix gives each instance its own action string unless two are built in
        // the same millisecond.
        mAction = "Action.BookBathRoomTimeElement" + System.currentTimeMillis();
    }

    public void setSubDate(String subDate) {
        this.subDate = subDate;
    }

    /**
     * true becomes "0" and false "1", matching BookBathRoomElement, so both requests use the same
     * gender codes.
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
        mUrl = ConfigUtils.SERVER_EWORK + "/ework_app/getTimeRange";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        // subDate and gender go out as null values if their setters were not called first.
        List<NameValuePair> listParams = new ArrayList<NameValuePair>();
        listParams.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        listParams.add(new BasicNameValuePair("subDate", subDate));
        listParams.add(new BasicNameValuePair("gender", gender));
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
