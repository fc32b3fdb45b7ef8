/*
 * Builds a token-authenticated request to the food server's dataSync request-params endpoint and
 * turns its JSON reply into a WelfareBean. The caller takes the URL from getUrl and the form pairs
 * from generateParams. It then passes the body to parseResponseData, because parseResponse leaves
 * the reply unparsed.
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

public class GetWelfareTicketElement extends BaseElement {
    private String mUrl;
    private String mAction;

    public GetWelfareTicketElement() {
        // The current time in milliseconds is appended so that each instance gets its own action
        // string, which getAction returns.
        mAction = "Action.GetWelfareTicketElement" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FOOD + "/dataSync/getcTripRequestParams";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(params);

        return params;
    }


    @Override
    public void parseResponse(String response) {
    }
    /**
     * Gson maps the JSON onto WelfareBean by field name. Malformed JSON prints the stack trace and
     * returns null, so callers must check for null before using the result.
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
