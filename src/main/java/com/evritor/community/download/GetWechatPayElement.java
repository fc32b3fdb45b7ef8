/*
 * Builds the food server request for a WeChat prepay id. The caller sets the pay id and subscribe
 * name, and generateParams sends them with the cached token and the shared statistics pairs. It
 * also logs the pairs with mUrl; the response is not parsed here.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GetWechatPayElement extends BaseElement {
    private String mUrl;
    private String mAction = "Action.GetWechatPayElement" + System.currentTimeMillis();

    // 参数
    private String payId;
    /**
     * payId and subscribeName are both null until their setters run.
     */
    private String subscribeName;

    public GetWechatPayElement() {
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setSubscribeName(String subscribeName) {
        this.subscribeName = subscribeName;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FOOD + "/wx/pay/getPrepayid";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // The pay id goes out under the key "subPayId", not "payId".
        params.add(new BasicNameValuePair("subPayId", payId));
        params.add(new BasicNameValuePair("subscribeName", subscribeName));
        CacheUtils.addStatParams(params);
        // mUrl holds the address only once getUrl has run.
        LogUtils.i("GetWechatPayElement", mUrl, params);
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
