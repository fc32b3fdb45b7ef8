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
 * Describes the request for one page of the desk list for a card: the address comes from the
 * server base, and the parameters are page index, page size, project id, token and the card id,
 * plus the shared stat parameters. ChooseDeskActivity calls setParams before each load and reuses
 * one instance for every page. The action string carries the creation time, and parseResponse and
 * clear do nothing, so the caller parses the JSON itself.
 */
public class ElementChooseDesk extends BaseElement {
    private String mUrl;
    private String mAction;
    private String pageIndex;
    private String pageSize;
    private String id;
    /**
     * The log tag reads ElementReserveDesk, so this element's request logs appear under that name.
     */
    private final String TAG = "ElementReserveDesk";
    public ElementChooseDesk(){
        // Time suffix as in the other elements; one instance serves every page load of a
        // ChooseDeskActivity.
        mAction = "Action.ElementChooseDesk" + System.currentTimeMillis();
    }
    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/shareSpace/getDeskList";
        return mUrl;
    }
    @Override
    public void parseResponse(String response) {
    }
    /**
     * All three values arrive as strings. ChooseDeskActivity passes its page number, page size 10
     * and the card id.
     */
    public void setParams(String pageIndex,String pageSize,String id){
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.id = id;
    }
    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("pageIndex", pageIndex));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // id carries the card id given to setParams, and is null until setParams has been called.
        params.add(new BasicNameValuePair("id", id));
        // 添加统计数据
        CacheUtils.addStatParams(params);
        // Logs mUrl, which getUrl assigns, so it is null here if getUrl has not run before.
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }
    @Override
    public String getAction() {
        return mAction;
    }
    @Override
    public void clear() {
    }
}
