/*
 * Builds the product-detail request for the food server and chooses between two endpoints by the
 * isGetPushDetail flag. The same flag also picks which id is sent as "productId", so setId matters
 * only in push mode and setProductId only in normal mode. Replies are not parsed here, and clear
 * holds nothing to release.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ProductDetailElement extends BaseElement {
    private final String TAG = "ProductDetailElement";
    @Deprecated
    private String mToken;
    private String mAction = "Action.ProductDetailElement" + System.currentTimeMillis();
    private String mUrl;
    private String productId;
    private String id;
    //商品详情查询时，如果isGetPushDetail是true，从/product/getActProductDetailById获取数据，如果是false，从
    //product/getProductDetailById获取数据
    private boolean isGetPushDetail = false;

    @Deprecated
    public String getmToken() {
        return mToken;
    }

    @Deprecated
    public void setmToken(String mToken) {
        this.mToken = mToken;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setGetPushDetail(boolean getPushDetail) {
        isGetPushDetail = getPushDetail;
    }

    @Override
    public String getUrl() {
        // getUrl and generateParams both read this flag, so it must be set before either runs to
        // keep the endpoint and the sent id consistent.
        if (isGetPushDetail){
            mUrl = ConfigUtils.SERVER_FOOD+"/product/getActProductDetailById";
        }else {
            mUrl = ConfigUtils.SERVER_FOOD+"/product/getProductDetailById";
        }
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        if (isGetPushDetail){
            // In push mode the value set through setId is sent under the "productId" key. For
            // example, setId("42") with the flag true sends productId=42 to
            // getActProductDetailById.
            params.add(new BasicNameValuePair("productId", id));
        }else {
            params.add(new BasicNameValuePair("productId", productId));
        }
        // The shared statistics parameters are added after the id, whichever branch ran.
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
