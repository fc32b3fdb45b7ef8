/*
 * Builds the request for a group-buy product's detail on the food server, sending the token,
 * product id, activity id and activity type. parseResponse and clear are empty, so the reply is
 * consumed outside this class.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ProductDetailGroupOnElement extends BaseElement {
    private final String TAG = "ProductDetailGroupOnElement";
    @Deprecated
    private String mToken;
    /**
     * The action string carries the creation time in milliseconds, so instances made in different
     * milliseconds report different actions.
     */
    private String mAction = "Action.ProductDetailGroupOnElement" + System.currentTimeMillis();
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
        mUrl = ConfigUtils.SERVER_FOOD+"/group/getGroupProductDetailNew";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The token is taken from CacheUtils when params are built; the deprecated mToken field
        // plays no part in the request.
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("productId", productId));
        // actId and actType are sent as null if their setters were never called.
        params.add(new BasicNameValuePair("actId", actId));
        params.add(new BasicNameValuePair("actType", actType));
        // The statistics parameters are appended after the request-specific ones.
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
