/*
 * Builds the food server request for a user's shopping cart count. setUserId stores the user id,
 * and generateParams sends it after the cached token and before the shared statistics pairs.
 * getUrl stores the address, and nothing is parsed from the response.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GetShoppingCartNumElement extends BaseElement {
    private String mUrl;
    /**
     * Set once per instance, with the creation time in milliseconds appended.
     */
    private String mAction = "Action.GetShoppingCartNumElement" + System.currentTimeMillis();

    // 参数
    private String userId;

    public GetShoppingCartNumElement() {

    }

    /**
     * userId stays null until this is called, and null is then sent in the userId pair.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FOOD + "/commodity/getShoppingCartNum1";
        return mUrl;
    }

    // 参数
    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();
        //添加参数

        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("userId", userId));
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
