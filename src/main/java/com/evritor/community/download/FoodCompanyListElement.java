/*
 * Builds a paged request for one project's company product list on the food server. Callers set
 * the project id, page number, page size and classify value, then getUrl and generateParams supply
 * the endpoint and form parameters. The response body is not parsed, and clear keeps no state to
 * release.
 */
package com.evritor.community.download;

import android.text.TextUtils;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FoodCompanyListElement extends BaseElement {

    private final String TAG = "FoodCompanyListElement";

    private String mAction;

    private String mUrl;
    @Deprecated
    private String mToken;

    private String projectId;

    private int pageNo;

    private int pageSize;
    private String classify;

    public FoodCompanyListElement() {
        // The creation time in milliseconds is appended, so instances created in different
        // milliseconds get different action strings; two created in the same millisecond share
        // one.
        mAction = "Action." + TAG + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FOOD + "/product/getCompanyProductList";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        // The token is read from CacheUtils each time this runs, not taken from mToken.
        param.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        param.add(new BasicNameValuePair("projectId", projectId));
        // The int paging values go out as decimal strings; if the setters were never called they
        // are 0 and are sent as "0".
        param.add(new BasicNameValuePair("pageNo", pageNo + ""));
        param.add(new BasicNameValuePair("pageSize", pageSize + ""));
        // classify is sent as stored and may be null; the "FC01" fallback is applied only by
        // getClassify.
        param.add(new BasicNameValuePair("classify", classify));
        CacheUtils.addStatParams(param);
        return param;
    }

    @Override
    public void parseResponse(String result) {
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
    }

    public
    @Deprecated
    void setmToken(String mToken) {
        this.mToken = mToken;
    }

    public void setprojectId(String projectId) {
        this.projectId = projectId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getClassify() {
        // Returns "FC01" when classify is null or empty, so after setClassify("") this still
        // returns "FC01".
        return TextUtils.isEmpty(classify) ? "FC01" : classify;
    }

}
