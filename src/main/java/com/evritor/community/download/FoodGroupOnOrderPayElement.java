/*
 * Submits a purchase order for either a snap-up sale or a group buy. Callers set the product
 * string and whether this is a snap-up, which is the default. getUrl then picks the endpoint, and
 * generateParams sends the token, companyProduct and isUsePaidItem. The response is not parsed.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FoodGroupOnOrderPayElement extends BaseElement {

    final private String TAG = "FoodGroupOnOrderPayElement";

    private String mAction;

    private String mUrl;

    @Deprecated
    private String mToken;

    private String subProductFood;
    private String flag;
    private boolean isUsePaidItem;
    /**
     * True by default, so getUrl picks the snap-up endpoint unless setCrazyBuy(false) is called
     * first.
     */
    private boolean isCrazyBuy = true;
    private boolean useCoupon = false;

    public FoodGroupOnOrderPayElement() {
        mAction = "Action." + TAG + System.currentTimeMillis();
    }

    public
    @Deprecated
    void setmToken(String token) {
        this.mToken = token;
    }

    public void setSubProductFood(String subProductFood) {
        this.subProductFood = subProductFood;
    }


    public
    @Deprecated
    void setIntegral(boolean isInteger) {
        // Maps true to "1" and false to "0"; flag stays null until this is called.
        if (isInteger) {
            flag = "1";
        } else {
            flag = "0";
        }
    }

    public
    @Deprecated
    void setUseCoupon(boolean useCoupon) {
        this.useCoupon = useCoupon;
    }

    public void setCrazyBuy(boolean crazyBuy) {
        isCrazyBuy = crazyBuy;
    }

    @Override
    public String getUrl() {
        // The endpoint is chosen on every call, so setCrazyBuy must come before getUrl to take
        // effect.
        if (isCrazyBuy) {
            mUrl = ConfigUtils.SERVER_FOOD + "/group/buySnapupProductNew";
        } else {
            mUrl = ConfigUtils.SERVER_FOOD + "/group/buyGroupProductNew";
        }

        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        param.add(new BasicNameValuePair("token", CacheUtils.getToken()));//登录 时获取到的token
        param.add(new BasicNameValuePair("companyProduct", subProductFood));
        // Always the literal "true", whatever the isUsePaidItem field holds.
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
