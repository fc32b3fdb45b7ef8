/*
 * Describes the request for one user's red flower detail: a fixed reward endpoint under
 * ConfigUtils.SERVER_HOME plus form parameters. setParams supplies the user id, page index and
 * page size that generateParams then reads. generateParams adds the cached project id and token,
 * those three values and the shared stat parameters.
 */
package com.evritor.community.redflower;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 个人红花详情
 */

public class PersonalDetailElement extends BaseElement {

    private final String TAG = PersonalDetailElement.class.getSimpleName();

    private String mUrl;
    private String mUserId;
    private String mAction;
    private String pageIndex ;
    private String pageSize ;

    public PersonalDetailElement() {
        // Each instance gets its own action string, built from the class name and the creation
        // time in milliseconds.
        mAction = "Action.PersonalDetailElement" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        // mUrl is assigned only here, so generateParams logs the value stored by the last getUrl
        // call.
        mUrl = ConfigUtils.SERVER_HOME + "/reward/getRewardInfoForApp";
        return mUrl;
    }

    public void setParams(String userId ,String pageIndex,String pageSize) {
        this.mUserId = userId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> list = new ArrayList<>();
        // Parameter order is fixed: project id, token, user id, page index, page size, then
        // whatever addStatParams appends.
        list.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        list.add(new BasicNameValuePair("userId", mUserId));
        list.add(new BasicNameValuePair("pageIndex", pageIndex));
        list.add(new BasicNameValuePair("pageSize", pageSize));

        CacheUtils.addStatParams(list);

        // the parameters carry the session token, so only the URL is logged
        LogUtils.d(TAG, "request:" + mUrl);
        return list;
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
