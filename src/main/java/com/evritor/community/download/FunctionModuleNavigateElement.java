/*
 * Requests the module navigation list from the home server's dataSync/getModules endpoint, and
 * converts module lists to and from JSON. getUrl builds the endpoint. generateParams fills the
 * form with the token and project id cached in CacheUtils, plus fixed system and version fields.
 * parseResponseData turns a JSON array into a RetFunctionModuleNavigate, which mRet holds until
 * clear releases it; parseResponse only logs, so the parsed list exists only after
 * parseResponseData has run. listToJson goes the other way: it walks a module tree through the
 * recursive list2Json and returns the resulting text.
 */
package com.evritor.community.download;

import android.text.TextUtils;

import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FunctionModuleNavigateElement extends BaseElement{

    /**
     * Serves as the log tag and as the prefix of the action string built in the constructor.
     */
    private final String TAG = "FunctionModuleNavigate";

    private String mUrl;

    private String mAction;

    @Deprecated
    private String mToken;

    private String projectId;

    private RetFunctionModuleNavigate mRet;


    public FunctionModuleNavigateElement() {
        // The millisecond timestamp gives instances created at different moments different action
        // strings; two instances created in the same millisecond share one.
        mAction = "Action." + TAG + System.currentTimeMillis();

    }

    @Deprecated
    public void setFixedParams(String token) {
        this.mToken = token;
    }

    public void setParams(String projectId){
        this.projectId = projectId;
    }

    /**
     * Returns null until parseResponseData has run, and null again after clear.
     */
    public RetFunctionModuleNavigate getRet() {
        return mRet;
    }

    @Override
    public String getUrl() {
        // Recomputed on every call and stored in mUrl, which the log line in generateParams reads,
        // so that log shows null if getUrl has not been called yet.
        mUrl = ConfigUtils.SERVER_HOME + "/dataSync/getModules";

        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Token and project id are read from CacheUtils each time the params are built, so they
        // reflect whatever the cache holds at that moment.
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        // system and version are sent as the literal strings "5" and "2" on every request.
        params.add(new BasicNameValuePair("system", "5"));
        params.add(new BasicNameValuePair("version", "2"));
        // The list is handed to CacheUtils.addStatParams only after all request fields are in
        // place.
        CacheUtils.addStatParams(params);
        LogUtils.i(TAG, mUrl, params);
        return params;
    }

    @Override
    public void parseResponse(String response) {
        // Only logs the reply; mRet is left untouched here.
        LogUtils.d(TAG, "response:"+ response);
    }

    public void parseResponseData(String response) {

        LogUtils.d(TAG, "response: " + response);
        // Each call replaces any earlier result with a fresh object, without calling clear on the
        // old one.
        mRet = new RetFunctionModuleNavigate();

        Gson gson = new Gson();
        // The reply must be a top-level JSON array. The anonymous TypeToken subclass keeps the
        // generic element type at runtime, so elements become FunctionModuleInfo objects rather
        // than maps. For an empty string Gson returns null, and setList then receives null.
        // Malformed JSON makes Gson throw, which is not caught here, and mRet is left as the empty
        // object created above.
        List<RetFunctionModuleNavigate.FunctionModuleInfo> fList = gson.fromJson(response, new TypeToken<List<RetFunctionModuleNavigate.FunctionModuleInfo>>() {
        }.getType());
        mRet.setList(fList);
        mRet.print();
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
        // Releases the parsed result and drops the reference, so getRet returns null afterwards.
        if (mRet != null) {
            mRet.clear();
            mRet = null;
        }
    }

    /**
     * Returns null for a null or empty list, otherwise the array text. For example, one module
     * with id "7" and code "c1", hasModules 0 and no children gives an array with one object
     * holding only id and code.
     */
    public String listToJson(List<RetFunctionModuleNavigate.FunctionModuleInfo> dataList){
        String json = null;
        if(dataList != null && dataList.size()>0) {
            JSONArray array = list2Json(dataList);
            if (array != null) {
                json = array.toString();
            }
            // Logs only when the list had entries.
            LogUtils.d(TAG, "listToJson: " + json);

        }
        return json;
    }

    /**
     * Returns null for a null or empty list. That null is what lets a module without children omit
     * its modules key. Null entries are skipped, so the array can be shorter than the input.
     */
    private JSONArray list2Json(List<RetFunctionModuleNavigate.FunctionModuleInfo> mList){
        JSONArray array = null;
        if(mList != null && mList.size()>0){
            array = new JSONArray();
            for(int i = 0;i<mList.size();i++){
               RetFunctionModuleNavigate.FunctionModuleInfo info = mList.get(i);
                if(info != null){
                    JSONObject jo = new JSONObject();

                    try {
                        // TextUtils.isEmpty treats null and "" alike, so an empty field leaves its
                        // key out rather than writing an empty string.
                        if(!TextUtils.isEmpty(info.getId())){
                            jo.put("id",info.getId());
                        }

                        if(!TextUtils.isEmpty(info.getPid())){
                            jo.put("pid",info.getPid());
                        }

                        if(!TextUtils.isEmpty(info.getName())){
                            jo.put("name",info.getName());
                        }

                        if(!TextUtils.isEmpty(info.getName())){
                            jo.put("guideInfo",info.getGuideInfo());
                        }

                        if(!TextUtils.isEmpty(info.getCode())){
                            jo.put("code",info.getCode());
                        }

                        if(!TextUtils.isEmpty(info.getShowType())){
                            jo.put("showType",info.getShowType());
                        }

                        if(!TextUtils.isEmpty(info.getUrl())){
                            jo.put("url",info.getUrl());
                        }

                        if(!TextUtils.isEmpty(info.getImg())){
                            jo.put("img",info.getImg());
                        }

                        if(!TextUtils.isEmpty(info.getSelectImg())){
                            jo.put("selectImg",info.getSelectImg());
                        }

                        if(!TextUtils.isEmpty(info.getSystem())){
                            jo.put("system",info.getSystem());
                        }

                        if(!TextUtils.isEmpty(info.getBusCode())){
                            jo.put("busCode",info.getBusCode());
                        }

                        if(!TextUtils.isEmpty(info.getBusinessID())){
                            jo.put("businessID",info.getBusinessID());
                        }

                        if(!TextUtils.isEmpty(info.getBusName())){
                            jo.put("busName",info.getBusName());
                        }

                        if(!TextUtils.isEmpty(info.getClassify())){
                            jo.put("classify",info.getClassify());
                        }

                        if(!TextUtils.isEmpty(info.getViewType())){
                            jo.put("viewType",info.getViewType());
                        }

                        if (!TextUtils.isEmpty(info.getIsRecommend())) {
                            jo.put("isRecommend", info.getIsRecommend());
                        }

                        if (!TextUtils.isEmpty(info.getIsSelected())) {
                            jo.put("isSelected", info.getIsSelected());
                        }
                        if (!TextUtils.isEmpty(info.getAndroidVersion())) {
                            jo.put("androidVersion", info.getAndroidVersion());
                        }
                        if (!TextUtils.isEmpty(info.getIosVersion())) {
                            jo.put("iosVersion", info.getIosVersion());
                        }
                        if (!TextUtils.isEmpty(info.getUseQrCode())) {
                            jo.put("useQrCode", info.getUseQrCode());
                        }

                        // hasModules is written only when nonzero; a value of 0 leaves the key
                        // out.
                        if (info.getHasModules() != 0) {
                            jo.put("hasModules", info.getHasModules());
                        }

                        // 子模块递归转换
                        JSONArray array_temp = list2Json(info.getModules());
                        // The recursion stops at any module whose child list is null or empty,
                        // because list2Json returns null for it.
                        if(array_temp != null){
                            jo.put("modules", array_temp);
                        }


                    } catch (JSONException e) {
                        // A JSONException stops filling this object, but the partly filled object
                        // is still added to the array below.
                        e.printStackTrace();
                    }

                    // Every non-null module yields exactly one object, even {} when all its fields
                    // are empty.
                    array.put(jo);

                }
            }
        }

        return array;
    }


}
