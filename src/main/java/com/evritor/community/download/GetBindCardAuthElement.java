/*
 * Asks the login server to send a verification code for binding or unbinding a card. The operation
 * given to setParams selects the endpoint in getUrl. generateParams sends the phone or account
 * value, the card id and the cached token. parseResponse stores code and describe from the JSON
 * reply in a RetGetAuth, which is available through getRet until clear.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetGetAuth;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定卡发送验证码
 */
public class GetBindCardAuthElement extends BaseElement{

    private final String TAG = "GetBindCardAuthElement";

    private String mUrl;

    private String mAction;

    private String passStatus;
    private String cardId;
    private String operation;

    private RetGetAuth mRetGetAuth;

    public GetBindCardAuthElement() {
        mAction = "Action." + TAG + System.currentTimeMillis();
    }

    /**
     * The arguments come in the order passStatus, operation, cardId, which differs from the order
     * of the fields.
     */
    public void setParams(String passStatus, String operation, String cardId) {
        this.passStatus = passStatus;
        this.operation = operation;
        this.cardId = cardId;
    }

    public RetGetAuth getRet() {
        return mRetGetAuth;
    }

    @Override
    public String getUrl() {

        // Only the exact string "bind" selects the bind endpoint; any other value, including null,
        // selects unbind. Calling equals on the literal avoids a NullPointerException when
        // operation is null.
        if("bind".equals(operation)){
            mUrl = ConfigUtils.SERVER_LOGIN +"/cardPackage/requestBundCode";
        }else{
            mUrl = ConfigUtils.SERVER_LOGIN + "/cardPackage/requestUnbundCode";
        }
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("passStatus", passStatus));
        params.add(new BasicNameValuePair("cardId", cardId));
        // The same card id is sent twice, under both cardId and id.
        params.add(new BasicNameValuePair("id", cardId));
        // passType is always the literal "1" here, whereas GetAuthElement takes it from the
        // caller.
        params.add(new BasicNameValuePair("passType", "1"));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(params);
        // The log uses mUrl, which is null until getUrl has run.
        LogUtils.d(TAG,"request:"+Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG,"response:"+response);
        try {
            // The result is created before parsing, so a JSONException still leaves an empty
            // RetGetAuth for getRet; optString gives "" for missing keys.
            mRetGetAuth = new RetGetAuth();
            JSONObject object = new JSONObject(response);
            mRetGetAuth.setCode(object.optString("code"));
            mRetGetAuth.setDescribe(object.optString("describe"));
            mRetGetAuth.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
        if (mRetGetAuth != null) {
            mRetGetAuth.clear();
            mRetGetAuth = null;
        }
    }
}
