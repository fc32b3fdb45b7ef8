/*
 * Builds the request for the current user's message count on the personal-centre path. Like the
 * receipt status check, it needs no input from the caller. generateParams draws the project id,
 * token and user id from CacheUtils and appends the extra pairs, while getUrl records the
 * checkMsgNum address for the request log.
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
 * 查询消息的数量
 */

public class ElementCheckMsgNum extends BaseElement {

    private final String TAG = ElementCheckMsgNum.class.getSimpleName();
    private String mAction;

    private String mUrl;

    public ElementCheckMsgNum(){
        super();
        mAction = "Action.ElementCheckMsgNum" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/personalCenter/checkMsgNum";
        return mUrl;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void parseResponse(String response) {

    }

    @Override
    public List<NameValuePair> generateParams() {
        // The pairs always go in the same order: project id, token, user id, then the extras from
        // addStatParams.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void clear() {

    }
}
