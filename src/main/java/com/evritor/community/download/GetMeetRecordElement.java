/*
 * Builds the request for a meeting's sign-in log on the identity server. The caller supplies subId
 * through setSubId, and generateParams sends it with the cached token and the shared statistics
 * pairs. getAction returns an action string fixed per instance, and nothing is parsed from the
 * response.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GetMeetRecordElement extends BaseElement {
    private String mUrl;

    /**
     * Null until setSubId runs, in which case the subId pair carries null.
     */
    private String subId;
    private String mAction = "Action.GetMeetRecordElement" + System.currentTimeMillis();

    public GetMeetRecordElement() {

    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_IDENTITY + "/MeetingSign/getMeetingSignLog";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();
        //添加参数
        params.add(new BasicNameValuePair("subId", subId));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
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
