/*
 * Reports a pushed message to the CRM server's intention-type update by sending the token and the
 * message id. Nothing is parsed from the reply and nothing is held to clear.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PushProductStatisticsElement extends BaseElement {

    private String mUrl;
    private String messageId;
    /**
     * The action string is this prefix plus the creation time in milliseconds.
     */
    private String mAction = "Action.Property" + System.currentTimeMillis();


    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_CRM + "/sell/updateIntentionType";
        return mUrl;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }


    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // messageId is sent as null unless setMessageId was called before the params are built.
        params.add(new BasicNameValuePair("messageId", messageId));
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
