/*
 * Builds the request that changes the read state of messages in the personal centre. The caller
 * supplies the message ids and the read flag as strings through setParams. generateParams sends
 * them after the cached project id, token and user id, for the updateMsgInfoRead address that
 * getUrl returns.
 */
package com.evritor.community.supero.invoice;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 修改消息的状态
 */

public class ElementUpdateMsgReadState extends BaseElement {

    private final String TAG = ElementUpdateMsgReadState.class.getSimpleName();
    private String mAction;

    private String mUrl;
    /**
     * Passed through as a single string, so joining several ids is up to the caller.
     */
    private String msgIds;//消息id
    private String isRead;//是否已读

    public ElementUpdateMsgReadState(){
        super();
        mAction = "Action.ElementUpdateMsgReadState" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        // Builds the address fresh on each call and keeps no copy of it.
        return ConfigUtils.SERVER_HOME + "/personalCenter/updateMsgInfoRead";
    }

    @Override
    public String getAction() {
        return mAction;
    }

    /**
     * Both values are replaced on every call, and the last call before generateParams decides what
     * is sent.
     */
    public void setParams(String msgIds, String isRead){
        this.msgIds = msgIds;
        this.isRead = isRead;
    }

    @Override
    public void parseResponse(String response) {

    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
        params.add(new BasicNameValuePair("msgIds", msgIds));
        // The flag is sent exactly as given, so its accepted values are whatever the server
        // expects for isRead.
        params.add(new BasicNameValuePair("isRead", isRead));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void clear() {

    }
}
