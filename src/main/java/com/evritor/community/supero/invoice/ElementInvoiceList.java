/*
 * Builds a paged request for the user's invoice list. setParams stores the page index, page size
 * and an invoice id as strings. generateParams sends them first, then the cached project id, token
 * and user id, then the extra pairs from CacheUtils, to the getInvoiceList address from getUrl.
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
 * 获取发票列表
 */

public class ElementInvoiceList extends BaseElement {

    private final String TAG = ElementInvoiceList.class.getSimpleName();
    private String mAction;

    /**
     * Kept as strings and sent unchanged, so any number checking or conversion has to happen
     * before setParams; a caller passes "1" and "10", for example, rather than ints.
     */
    private String pageIndex;
    private String pageSize;
    private String mUrl;
    /**
     * Sent under the name "id" even when it is null.
     */
    private String id;//对应的发票id

    public ElementInvoiceList(){
        super();
        mAction = "Action.ElementInvoiceList" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/electronicReceipt/getInvoiceList";
        return mUrl;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    /**
     * All three values are replaced together, and a null argument clears the stored value.
     */
    public void setParams(String pageIndex, String pageSize,String id) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.id = id;
    }

    @Override
    public void parseResponse(String response) {

    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("pageIndex", pageIndex));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
        params.add(new BasicNameValuePair("id", id));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void clear() {

    }
}
