/*
 * Builds a request that posts a token, a room id and a date to the getAppBoardCannotTime endpoint
 * on the SERVER_EWORK host. Callers set the id and date before generateParams runs; unset values
 * are sent as null. Each instance gets its own action name from the creation time.
 */
package com.evritor.meetingroom.model;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MeetingRoomCannotTimeElement extends BaseElement {
    private final String TAG = "MeetingRoomDetailElement";
    private String mUrl;
    private String mAction;

    private String id;
    private String subDate;

    public MeetingRoomCannotTimeElement() {
        // The millisecond suffix makes action names distinct per instance, though two instances
        // created in the same millisecond share one.
        mAction = "Action.MeetingRoomCannotTimeElement" + System.currentTimeMillis();
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getUrl() {
        // The URL is rebuilt on every call from the current SERVER_EWORK value.
        mUrl = ConfigUtils.SERVER_EWORK + "/ework_app/getAppBoardCannotTime";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> mPostParams = new ArrayList<NameValuePair>();
        mPostParams.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        mPostParams.add(new BasicNameValuePair("id", id));
        mPostParams.add(new BasicNameValuePair("subDate", subDate));
        // Shared statistics parameters are appended after the token, id and date.
        CacheUtils.addStatParams(mPostParams);
        return mPostParams;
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

    public void setSubDate(String subDate) {
        this.subDate = subDate;
    }
}
