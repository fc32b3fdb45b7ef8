/*
 * Describes the request for the recommended space list: it builds the address from the server base
 * and sends project id, token, a booking date and the shared stat parameters. A caller sets the
 * date through setParams before the parameters are built. The action string carries the creation
 * time, so separately made instances normally differ. parseResponse and clear do nothing, so
 * whoever issues the request handles the reply.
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

public class ElementBanner extends BaseElement {
    private String mUrl;
    private String mAction;
    private String bookDate;
    private final String TAG = "ElementBanner";
    public ElementBanner(){
        // The suffix is the creation time in milliseconds; two instances created in the same
        // millisecond would share one action.
        mAction = "Action.ElementBanner" + System.currentTimeMillis();
    }
    @Override
    public String getUrl() {
        // mUrl is set only here, and generateParams logs it, so the logged address stays null if
        // getUrl has not run first.
        mUrl = ConfigUtils.SERVER_HOME + "/shareSpaceApp/getRecommendSpaceList";
        return mUrl;
    }
    @Override
    public void parseResponse(String response) {
    }
    public void setParams(String bookDate){
        // Must be called before generateParams, or bookDate is sent as null.
        this.bookDate = bookDate;
    }
    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("bookDate", bookDate));
        // 添加统计数据
        CacheUtils.addStatParams(params);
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
