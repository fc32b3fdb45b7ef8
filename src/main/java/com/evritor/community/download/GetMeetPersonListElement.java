/*
 * Builds the request for a meeting's attendee list on the identity server. The caller sets subId,
 * then generateParams sends it with the cached token and the shared statistics pairs. It also logs
 * them alongside mUrl, which getUrl fills in; the response is not parsed here.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GetMeetPersonListElement extends BaseElement {
    private static final String TAG = "GetMeetPersonListElement";
    private String mUrl;

    /**
     * Remains null until setSubId is called; that null is then sent as the subId value.
     */
    private String subId;

    /**
     * The action string is fixed at construction, with the creation time in milliseconds appended.
     */
    private String mAction = "Action.CommitLinkmanElement" + System.currentTimeMillis();

    public GetMeetPersonListElement() {

    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_IDENTITY + "/MeetingSign/getAttendeeList";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();
        //添加参数
        params.add(new BasicNameValuePair("subId", subId));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(params);
        // mUrl is set only by getUrl, so the logged address is null if getUrl has not run yet.
        LogUtils.i(TAG, mUrl, params);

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
