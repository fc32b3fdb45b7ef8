/*
 * Describes the request for the app service list: getUrl builds the address on the home server,
 * generateParams supplies the token, the cached project id and the shared statistics fields, and
 * parseResponseData turns the JSON array reply into ServiceGridItemInfo objects. parseResponse
 * does nothing, so callers read the reply through parseResponseData. The action string is made
 * unique per instance from the creation time in milliseconds.
 */
package com.evritor.community.supero.download;

import com.evritor.community.download.BaseElement;
import com.evritor.community.supero.data.ServiceGridItemInfo;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class AppServiceListElement extends BaseElement{

    private final String TAG = "AppServiceListElement";

    /** 请求地址 */
    private String mUrl;

    /** action */
    private String mAction;

    private String projectId;

    public AppServiceListElement(){
        mAction = "Action.AppServiceListElement" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        // The address is rebuilt on every call and kept in mUrl, which generateParams reads only
        // for its log line.
        mUrl = ConfigUtils.SERVER_HOME + "/enterService/getAppServiceList";
        return mUrl;
    }

    public void setParams(String mProjectId){
        this.projectId = mProjectId;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        CacheUtils.addStatParams(params);
        // mUrl is set only by getUrl, so the logged request shows the address only if getUrl ran
        // first.
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

       @Override
    public void parseResponse(String response) {

    }

    public List<ServiceGridItemInfo> parseResponseData(String response){
        List<ServiceGridItemInfo> list = null;
        LogUtils.d(TAG,"response:"+response);
        try {
            Gson gson=new Gson();
            // Any exception from Gson is printed and swallowed, and the method then returns null
            // instead of a list.
            list =gson.fromJson(response, new TypeToken<List<ServiceGridItemInfo>>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
    }

}
