/*
 * Builds a paged request for product spec listings on the food server. Callers set the business,
 * classify, page number, page size and view type through setters. generateParams then sends them
 * with the cached project id and token and the shared statistics pairs; the response is not parsed
 * here.
 */
package com.evritor.community.download;

import com.evritor.community.data.FoodBusinessModel;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GetProductSpecListElement extends BaseElement {
    private String mUrl;
    private String mAction = "Action.GetProductSpecListElement" + System.currentTimeMillis();

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FOOD + "/product/getProductSpecList";
        return mUrl;
    }

    @Deprecated
    private String mToken;

    // 参数
    private String projectId;
    private String businessID;
    private String classify;
    /**
     * pageNo and pageSize default to 0 and are sent as "0" if never set.
     */
    private int pageNo;
    private int pageSize;
    /**
     * Written by both setViewType and setIsLinearLayout, so whichever runs last decides the value
     * sent; it stays null if neither runs.
     */
    private String viewType;

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }


    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    /**
     * is linear layout
     */
    public void setIsLinearLayout(boolean isLinearLayout) {
        if (isLinearLayout) {
            viewType = FoodBusinessModel.LINEAR_TYPE;
        } else {
            viewType = FoodBusinessModel.STAGGERED_TYPE;
        }
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();
        //添加参数

        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        // businessID and classify are passed as null values when their setters have not run.
        params.add(new BasicNameValuePair("businessID", businessID));
        params.add(new BasicNameValuePair("classify", classify));
        // Numbers are turned into strings by concatenation; for example, pageNo 3 becomes "3".
        params.add(new BasicNameValuePair("pageNo", "" + pageNo));
        params.add(new BasicNameValuePair("pageSize", "" + pageSize));
        params.add(new BasicNameValuePair("viewType", viewType));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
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
