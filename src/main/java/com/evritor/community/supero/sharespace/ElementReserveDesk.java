/*
 * Builds a paged card-list request whose endpoint depends on a status string: "0" selects
 * getThebridgeCardList, and any other value selects getUserThebridgeCardList. The status is used
 * only for that choice and is never sent as a field. setParams must therefore be called before
 * getUrl for the choice to take effect.
 */
package com.evritor.community.supero.sharespace;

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
 * 卡列表，状态为"0"时取全部列表，否则取用户自己的列表
 */
public class ElementReserveDesk extends BaseElement {
    private final String TAG = "ElementReserveDesk";
    private String mAction;
    private String mUrl;

    private String pageIndex;
    private String pageSize;
    private String mProcess_status;

    public ElementReserveDesk() {
        mAction = "Action.ElementReserveDesk" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        // Comparing from the literal side means a null status, as before setParams, falls to the
        // else branch. Example: setParams("1", "20", "0") gives getThebridgeCardList, while
        // setParams("1", "20", "2") or a null status gives getUserThebridgeCardList.
        if("0".equals(mProcess_status)){
            mUrl = ConfigUtils.SERVER_HOME + "/shareSpace/getThebridgeCardList";
        }else{
            mUrl = ConfigUtils.SERVER_HOME + "/shareSpace/getUserThebridgeCardList";
        }
        return mUrl;
    }



    public void setParams(String pageIndex, String pageSize, String mProcess_status) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.mProcess_status = mProcess_status;
    }


    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("pageIndex", pageIndex));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        // The same cached project id goes out under two names, sys_projectId and projectId, both
        // read when the list is built.
        params.add(new BasicNameValuePair("sys_projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String jsonStr) {

    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }
}
