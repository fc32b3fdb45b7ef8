/*
 * Builds the request for a project's picture URL on the identity server. The caller sets
 * projectId, and generateParams sends it with the cached token and the shared statistics pairs.
 * getUrl stores the address, and the response is not parsed here.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GetProjectPictureElement extends BaseElement {
    private String mUrl;
    /**
     * The action string is fixed per instance, with the creation time in milliseconds appended.
     */
    private String mAction = "Action.GetProjectPictureElement" + System.currentTimeMillis();

    //  参数
    private String projectId;

    /**
     * projectId stays null until setProjectId runs; the value sent comes from that field, not from
     * CacheUtils.
     */
    public GetProjectPictureElement() {
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_IDENTITY + "/prm/getProjectPictureUrl";
        return mUrl;
    }


    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("projectId", projectId));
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
