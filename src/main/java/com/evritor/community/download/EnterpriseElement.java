/*
 * Loads the user's identity list, either enterprises or services, from the identity server,
 * choosing the endpoint by a type code. setType selects getEnterpriseInfo for "UIT002" or
 * getServiceInfo for "UIT003", and only the enterprise case also sends the projectId given by the
 * caller. There are two parsers: parseResponse reads a code/describe/data envelope field by field
 * with org.json, while parseListResponse decodes a bare array with Gson. Both store their result
 * for getRet until clear drops it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetEnterprise;
import com.evritor.community.data.RetEnterprise.EnterpriseInfo;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Title: EnterpriseElement.java
 * @Package com.evritor.community.download
 * @Description: 拉取身份列表
 */
public class EnterpriseElement extends BaseElement {
    private final String TAG = "Enterprise";
    private String mUrl;
    @Deprecated
    private String mToken;
    private String mType;
    private RetEnterprise mRetEnterprise;
    private String mAction;
    private String version;
    private String projectId;

    public EnterpriseElement() {
        mAction = "Action.Enterprise" + System.currentTimeMillis();
    }

    public void setType(String code) {
        mType = code;
    }

    @Deprecated
    public void setFixedParams(String token) {
        mToken = token;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public RetEnterprise getRet() {
        return mRetEnterprise;
    }

    @Override
    public String getUrl() {
        // For any other type, including null, mUrl is not reassigned. The method then returns
        // whatever an earlier call set, which is null on a fresh instance.
        if ("UIT002".equals(mType)) {
            mUrl = ConfigUtils.SERVER_IDENTITY + "/pass/getEnterpriseInfo";
        } else if ("UIT003".equals(mType)) {
            mUrl = ConfigUtils.SERVER_IDENTITY + "/pass/getServiceInfo";
        }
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
        // Only the enterprise lookup is scoped to a project; for "UIT003" the request holds just
        // the token and the stat entries.
        if ("UIT002".equals(mType)) {
            params.add(new BasicNameValuePair("projectId", projectId));
        }
        CacheUtils.addStatParams(params);
        LogUtils.i(TAG, mUrl, params);
        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            // The result is replaced before the JSON is read, so a JSONException from the
            // constructor leaves getRet returning an empty result rather than the previous one.
            mRetEnterprise = new RetEnterprise();
            JSONObject ret = new JSONObject(response);
            // optString gives an empty string for a missing key, so an absent code or describe
            // becomes "" rather than an error.
            mRetEnterprise.setCode(ret.optString("code"));
            mRetEnterprise.setDescribe(ret.optString("describe"));
            JSONArray data = ret.optJSONArray("data");
            // If data is missing or is not an array, no list is set on the result. An empty array
            // gives an empty list.
            if (data != null) {
                List<EnterpriseInfo> list = new ArrayList<EnterpriseInfo>();
                // The list is attached before it is filled, so entries added in the loop appear on
                // the result. If getJSONObject throws partway through, the catch leaves the result
                // holding the entries parsed so far.
                mRetEnterprise.setList(list);
                for (int i = 0; i < data.length(); i++) {
                    JSONObject enterpriseInfo = data.getJSONObject(i);
                    if (enterpriseInfo != null) {
                        EnterpriseInfo info = new EnterpriseInfo();
                        info.setId(enterpriseInfo.optString("id"));
                        info.setEnterpriseName(enterpriseInfo.optString("enterpriseName"));
                        // optBoolean gives false when exist is missing.
                        info.setExist(enterpriseInfo.optBoolean("exist"));
                        list.add(info);
                    }
                }
            }
            mRetEnterprise.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public RetEnterprise parseListResponse(String response) throws JSONException {
        // This replaces the stored result just as parseResponse does, but the result holds only
        // the list, with no code or describe. Gson errors are not caught here and reach the
        // caller.
        mRetEnterprise = new RetEnterprise();
        Gson gson = new Gson();

        Type listType = new TypeToken<List<EnterpriseInfo>>() {
        }.getType();
        List<EnterpriseInfo> list = gson.fromJson(response, listType);
        mRetEnterprise.setList(list);

        return mRetEnterprise;
    }

    @Override
    public void clear() {
        if (mRetEnterprise != null) {
            mRetEnterprise.clear();
            mRetEnterprise = null;
        }
    }
}
