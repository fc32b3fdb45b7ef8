/*
 * Requests one page of the new home-page list from the home server. Project id and token are read
 * from CacheUtils when generateParams runs, while page index and page size come from setParams.
 * The reply is not parsed here.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HomeListNewElement extends BaseElement {
	private String pageIndex;
	private String pageSize;
    private final String TAG = "HomeListNewElement";
    private String mUrl;
    private String mAction;

    public HomeListNewElement() {
        mAction = "Action.HomeListNewElement" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/home/getNewHomePageList";
        return mUrl;
    }
    
    /**
     * Both values are sent as given, with no numeric check. For example, setParams("1", "20")
     * sends pageIndex=1 and pageSize=20.
     */
    public void setParams(String pageIndex, String pageSize) {
    	this.pageIndex = pageIndex;
    	this.pageSize = pageSize;
    }
    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The project id is read from the cache at request time rather than set through a setter.
        // It therefore follows whatever project is cached when the request is built.
        params.add(new BasicNameValuePair("projectId",CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("pageIndex",pageIndex));
        params.add(new BasicNameValuePair("pageSize",pageSize));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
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
