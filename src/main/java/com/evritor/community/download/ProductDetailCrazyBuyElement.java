/*
 * Builds the request for a snap-up product's detail on the food server, sending the token, product
 * id, activity id and activity type. parseResponse and clear do nothing, so the reply is handled
 * outside this class.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ProductDetailCrazyBuyElement extends BaseElement {
    private final String TAG = "ProductDetailCrazyBuyElement";
    @Deprecated
    private String mToken;
    /**
     * Suffixing the creation time in milliseconds gives instances built in different milliseconds
     * distinct action strings.
     */
    private String mAction = "Action.ProductDetailCrazyBuyElement" + System.currentTimeMillis();
    private String mUrl;
    private String productId;
    private String actId;
    private String actType;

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

    public void setActId(String actId) {
        this.actId = actId;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FOOD+"/group/getSnapupProductDetailNew";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The token comes from CacheUtils at build time rather than from the deprecated mToken
        // field.
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("productId", productId));
        // actId and actType go out as null values if their setters were not called; nothing here
        // checks them.
        params.add(new BasicNameValuePair("actId", actId));
        params.add(new BasicNameValuePair("actType", actType));
        // The shared statistics parameters are appended last, after the request-specific ones.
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
