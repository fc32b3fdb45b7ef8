/*
 * Builds a paged request for the user's delivery address list on the personal server. The caller
 * must set the token, user id, page number and page size through the setters before generateParams
 * reads them. parseResponse ignores the reply and clear has nothing to release.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 获取收货地址列表
 */
@Deprecated
public class GetAddressListElement extends BaseElement{

    /**
     * A fixed action string with no timestamp, so every instance of this element shares it.
     */
    private String mAction = "Action.GetAddressListElement";
    private String mToken;
    private String userId;
    private String pageNo;
    private String pageSize;

    private String mUrl;

    public GetAddressListElement() {
    }

    public void setmToken(String mToken) {
        this.mToken = mToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {

        mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/getAddressList";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Any field whose setter was never called is sent as a null value. The page values are
        // plain strings and are passed on without a number check.
        params.add(new BasicNameValuePair("token", mToken));
        params.add(new BasicNameValuePair("userId", userId));
        params.add(new BasicNameValuePair("pageNo", pageNo));
        params.add(new BasicNameValuePair("pageSize", pageSize));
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
