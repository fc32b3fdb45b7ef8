/*
 * Asks the login server to send a verification code, either through the regular request endpoint
 * or, after setType(true), through the forgotten-password endpoint. setParams supplies the account
 * and its type, which generateParams sends as passStatus and passType. parseResponse reads code
 * and describe from the JSON reply into a RetGetAuth, which getRet returns until clear drops it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetGetAuth;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取验证码
 */
public class GetAuthElement extends BaseElement{

    private final String TAG = "GetAuth";

    private String mUrl;

    private String mAction;

    private String mAccount;
    private String mType;
    /**
     * Read on each getUrl call, so setType must be called before getUrl to select the
     * forgotten-password endpoint; false selects requestCode.
     */
    private boolean isForget = false;

    private RetGetAuth mRetGetAuth;

    public GetAuthElement() {
        mAction = "Action." + TAG + System.currentTimeMillis();
    }
    /**是否是忘记密码 */
    public void setType (boolean isForget){
        this.isForget = isForget;
    }

    public void setParams(String mAccount, String mType) {
        this.mAccount = mAccount;
        this.mType = mType;
    }

    public RetGetAuth getRet() {
        return mRetGetAuth;
    }

    @Override
    public String getUrl() {

        if (!isForget) {
            mUrl = ConfigUtils.SERVER_LOGIN + "/user/requestCode";
        }else{
            /**忘记密码*/
            mUrl = ConfigUtils.SERVER_LOGIN + "/user/forgetCode";
        }
        LogUtils.d(TAG,"url:"+mUrl);
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The account goes out under the key passStatus and its type under passType.
        params.add(new BasicNameValuePair("passStatus", mAccount));
        params.add(new BasicNameValuePair("passType", mType));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG,"params:"+params.toString());
        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG,"response:"+response);
        try {
            // The result object is created before parsing, so malformed JSON leaves getRet
            // returning an empty RetGetAuth rather than null. optString yields "" for any missing
            // key.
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
