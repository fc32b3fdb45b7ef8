/*
 * Builds a login request to the food server's travel endpoint. It carries the cached token and
 * user id plus fixed targetChannel and isH5 values. The JSON reply is turned into a WelfareBean by
 * parseResponseData; parseResponse is empty, so callers must use parseResponseData.
 */
package com.evritor.community.download;

import com.evritor.community.data.WelfareBean;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HuiTongElement extends BaseElement {
    private String mUrl;
    private String mAction;

    public HuiTongElement() {
        mAction = "Action.HuiTongElement" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FOOD + "/travel/login";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("userId",CacheUtils.getUserId()));
        // The channel "1" and the isH5 flag "Y" are constants sent on every request, and no setter
        // changes them.
        params.add(new BasicNameValuePair("targetChannel", "1"));
        params.add(new BasicNameValuePair("isH5", "Y"));
        CacheUtils.addStatParams(params);

        return params;
    }


    @Override
    public void parseResponse(String response) {
    }

    /**
     * Gson maps the reply onto WelfareBean by field name. Malformed JSON prints the stack trace
     * and returns null, so callers must check for null.
     */
    public WelfareBean parseResponseData(String response) {
        WelfareBean bean;
        try {
            Gson gson = new Gson();
            bean = gson.fromJson(response, WelfareBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }
    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }

}
