/*
 * Builds the getAppBoardRoomsDetail request for one meeting room, identified by the id given
 * through setId. generateParams sends the cached token, the id and then the statistics fields. The
 * response is not parsed here and clear holds nothing, so callers get the room data some other
 * way.
 */
package com.evritor.community.ework.download;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MeetingRoomDetailElement extends BaseElement {
    
    private final String TAG = "MeetingRoomDetailElement";
    private String mAction;
    private String mUrl;
    
    private String id;
    
    
    public MeetingRoomDetailElement(){
        // The millisecond suffix gives each instance its own action string unless two are built in
        // the same millisecond.
        mAction = "Action.MeetingRoomDetailElement" + System.currentTimeMillis();
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_EWORK + "/ework_app/getAppBoardRoomsDetail";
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
