/*
 * Builds the form parameters for adding a product to the shopping cart at the SERVER_FOOD
 * "/commodity/insertShoppingCartList2" endpoint. Callers fill the fields through the setters, and
 * the request layer then reads getUrl, generateParams and getAction. parseResponse and clear keep
 * no state. When a ProductSpecificationModel is set, its price and product id replace the values
 * from the plain price and id setters, and its spec fields are sent. Otherwise the plain values go
 * out, with the spec fields read from an empty model.
 */
package com.evritor.community.download;

import android.text.TextUtils;

import com.evritor.community.data.ProductSpecificationModel;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 商品加入购物车
 */
public class TrolleyAddElement extends BaseElement {
    /**
     * The creation time in milliseconds is appended, so instances created in different
     * milliseconds get different action strings. An example is "Action.TrolleyAddElement" followed
     * by the timestamp digits.
     */
    private String mAction = "Action." + TrolleyAddElement.class.getSimpleName() + System.currentTimeMillis();
    private String mUrl;
    private String productPrice, productNum, productName, productId, companyId, userId, msgId;


    @Deprecated
    private String mToken;
    private ProductSpecificationModel specificationModel;

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    @Deprecated
    public void setmToken(String mToken) {
        this.mToken = mToken;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FOOD + "/commodity/insertShoppingCartList2";
        return mUrl;
    }


    public void setSpecificationModel(ProductSpecificationModel specificationModel) {
        this.specificationModel = specificationModel;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("userId", userId));
        params.add(new BasicNameValuePair("companyId", companyId));
        params.add(new BasicNameValuePair("productName", productName));
        params.add(new BasicNameValuePair("productNum", productNum));
        ProductSpecificationModel model = specificationModel;
        if (model == null) {
            // The empty model is kept local, so the field stays unset and later calls take
            // this branch's fallback again.
            model = new ProductSpecificationModel();
            params.add(new BasicNameValuePair("productPrice", productPrice));
            params.add(new BasicNameValuePair("productId", productId));
        } else {
            // Concatenating with "" turns the model's price into text. On this branch, the
            // productPrice and productId set through their setters are not sent.
            params.add(new BasicNameValuePair("productPrice", specificationModel.getPrice() + ""));
            params.add(new BasicNameValuePair("productId", specificationModel.getProductId()));
        }
        // msgId is sent only when it is neither null nor empty, so in those cases the key is
        // absent rather than blank.
        if (!TextUtils.isEmpty(msgId)) {
            params.add(new BasicNameValuePair("msgId", msgId));
        }
        // model is either the set specification or the empty fallback, so specId, specCode and
        // specName are added on both branches.
        params.add(new BasicNameValuePair("specId", model.getId()));
        params.add(new BasicNameValuePair("specCode", model.getSpecCode()));
        params.add(new BasicNameValuePair("specName", model.getSpecName()));
        // CacheUtils.addStatParams receives the list only after every request field has been
        // added.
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
