/*
 * Builds the request for SERVER_FOOD "/house/review", carrying the cached token together with the
 * room id, phone and name from the setters. Nothing is parsed from the response, and clear holds
 * no state.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class WelfareFlatCheckInElement extends BaseElement {

    /**
     * The creation time in milliseconds is appended, so instances made in different milliseconds
     * get different actions.
     */
    private String mAction = "Action." + WelfareFlatCheckInElement.class.getSimpleName() + System.currentTimeMillis();

    private String mUrl;
    private String roomId;
    private String userPhone;
    private String userName;

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FOOD + "/house/review";
        return mUrl;
    }


    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // Values whose setters were not called stay null, and their keys are still added to the
        // list.
        params.add(new BasicNameValuePair("roomId", roomId));
        params.add(new BasicNameValuePair("userPhone", userPhone));
        params.add(new BasicNameValuePair("userName", userName));
        CacheUtils.addStatParams(params);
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
