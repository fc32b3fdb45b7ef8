/*
 * Submits an order for company products to the commodity buy endpoint. Callers set the product
 * string with setSubProductFood, then call getUrl and generateParams. The response is not parsed.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FoodOrderPayElement extends BaseElement {

    private String mAction;

    private String mUrl;

    @Deprecated
    private String mToken;

    private String subProductFood;
    private String flag;
    private boolean isUsePaidItem;

    private boolean useCoupon = true;

    public FoodOrderPayElement() {
        // The creation time in milliseconds makes actions from different instances differ unless
        // they were created in the same millisecond.
        mAction = "Action." + "FoodOrderPayElement" + System.currentTimeMillis();
    }

    public
    @Deprecated
    void setmToken(String token) {
        this.mToken = token;
    }

    public void setSubProductFood(String subProductFood) {
        this.subProductFood = subProductFood;
    }


    /**
     * Maps true to "1" and false to "0"; flag stays null until this is called.
     */
    public void setIntegral(boolean isInteger) {
        if (isInteger) {
            flag = "1";
        } else {
            flag = "0";
        }
    }

    // 设置是否使用优惠券
    public
    @Deprecated
    void setUseCoupon(boolean useCoupon) {
        this.useCoupon = useCoupon;
    }

    @Override
    public String getUrl() {

        mUrl = ConfigUtils.SERVER_FOOD + "/commodity/buyCompanyProductNew";

        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        // The token comes from CacheUtils at call time, not from mToken.
        param.add(new BasicNameValuePair("token", CacheUtils.getToken()));//登录 时获取到的token
        // flag is always sent as "0", whatever setIntegral stored.
        param.add(new BasicNameValuePair("flag", "0"));
        param.add(new BasicNameValuePair("companyProduct", subProductFood));
        // Always the literal "true", independent of the isUsePaidItem field.
        param.add(new BasicNameValuePair("isUsePaidItem", "true"));

        CacheUtils.addStatParams(param);
        // mUrl is only set by getUrl, so the log shows null unless getUrl ran first.
        LogUtils.i("提交订单", mUrl, param);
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
}
