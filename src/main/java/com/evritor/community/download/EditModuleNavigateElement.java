/*
 * Sends a user's edited function-navigation modules to getModulesWithUserDefined on the home
 * server and turns the JSON reply into a RetFunctionModuleNavigate. setParams supplies the
 * business code and module data. generateParams sends them after the token, the cached project id
 * and a fixed system value. The reply is decoded by parseResponseData, not by parseResponse, which
 * only logs it. getRet then returns the decoded result until clear releases it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * @Title: EditModuleNavigateElement.java
 * @Package com.evritor.community.download
 * @Description:编辑功能导航的element
 */
public class EditModuleNavigateElement extends BaseElement {
    private final String TAG = "EditModuleNavigate";
    private String mUrl;
    @Deprecated
    private String mToken;
    private RetFunctionModuleNavigate mRet;
    private String mAction;
    private String mcode;
    private String mModuleData;

    public EditModuleNavigateElement() {
        // The creation time in milliseconds is added so that each instance usually reports its own
        // action string.
        mAction = "Action.EditModuleNavigateElement" + System.currentTimeMillis();
    }

    /**
     * 请求需要的token
     *
     * @param token token
     */
    @Deprecated
    public void setFixedParams(String token) {
        mToken = token;
    }

    /**
     * 设置业务类型code与日志增删记录
     *
     * @param code       业务类型code
     * @param moduleData 模块数据
     */
    public void setParams(String code, String moduleData) {
        mcode = code;
        mModuleData = moduleData;
    }

    /**
     * 获得功能导航结果
     *
     * @return RetFunctionModuleNavigate
     */
    public RetFunctionModuleNavigate getRet() {
        return mRet;
    }

    @Override
    public String getUrl() {
        // The URL is rebuilt on each call and stored in mUrl, which generateParams logs. If
        // generateParams runs before getUrl, the logged URL is null.
        mUrl = ConfigUtils.SERVER_HOME + "/dataSync/getModulesWithUserDefined";
        return mUrl;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("system", "5"));
        params.add(new BasicNameValuePair("code", mcode));
        params.add(new BasicNameValuePair("moduleData", mModuleData));
        CacheUtils.addStatParams(params);

        LogUtils.i(TAG, mUrl, params);

        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
    }

    public void parseResponseData(String response) {
        LogUtils.d(TAG, "response:" + response);
        // mRet is replaced before parsing starts. If Gson throws on malformed JSON, the exception
        // reaches the caller and mRet is left as a fresh result with no list set.
        mRet = new RetFunctionModuleNavigate();
        Gson gson = new Gson();

        // The reply must be a bare JSON array of FunctionModuleInfo objects. The anonymous
        // TypeToken subclass keeps the generic element type so that Gson builds typed entries.
        Type listType = new TypeToken<List<RetFunctionModuleNavigate.FunctionModuleInfo>>() {
        }.getType();
        List<RetFunctionModuleNavigate.FunctionModuleInfo> list = gson.fromJson(response, listType);
        mRet.setList(list);
        mRet.print();
    }

    @Override
    public void clear() {
        // clear is called on the result before the reference is dropped, so getRet returns null
        // until parseResponseData runs again.
        if (mRet != null) {
            mRet.clear();
            mRet = null;
        }
    }
}
