/*
 * Fetches chat account data from the server with a Volley request and stores the user id, group id
 * and service id in preferences. It then signs in to the IM SDK if not already signed in. The
 * instance from getInstance keeps the imIsLoginSuccess flag, which the sign-in callbacks set.
 * JumpYunWangUtils reads that flag to choose between opening the chat and calling loadIMData
 * again. The flow runs loadIMData, then onResponse, then loginIM, and the callback finally updates
 * the flag.
 */
package com.evritor.community.yunwang;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.IMLoginDataBean;
import com.evritor.community.download.GetIMLoginDataElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GetIMLoginData {

    private final String TAG = "GetIMLoginData";

    /**
     * The holder class is initialized only on the first call, and JVM class initialization builds
     * the instance there once.
     */
    public static GetIMLoginData getInstance() {
        return Holder.instance;
    }

    private GetIMLoginDataElement mGetIMLoginDataElement;

    public GetIMLoginData() {
        mGetIMLoginDataElement = new GetIMLoginDataElement();
    }

    /**
     * These keys are shared with JumpYunWangUtils, which reads the same preferences to open the
     * chat.
     */
    public static String USER_ID = "user_id";
    public static String GROUP_ID = "group_id";
    public static String SERVICE_ID = "service_id";

    /**
     * Set true only by the sign-in success callback and false by its error callback, so it stays
     * false while a sign-in is still in flight.
     */
    private boolean imIsLoginSuccess;

    public boolean isImIsLoginSuccess() {
        return imIsLoginSuccess;
    }

    public void setImIsLoginSuccess(boolean imIsLoginSuccess) {
        this.imIsLoginSuccess = imIsLoginSuccess;
    }

    //获取云旺登录数据并保存
    public void loadIMData() {
        ListStringRequest listStringRequest = new ListStringRequest(mGetIMLoginDataElement,new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtils.i(TAG, response);
                Gson gson = new Gson();
                Type type = new TypeToken<IMLoginDataBean>() {
                }.getType();
                // Gson returns null for an empty body, in which case nothing is stored; invalid
                // JSON is logged and nothing is stored.
                IMLoginDataBean imLoginDataBean;
                try {
                    imLoginDataBean = gson.fromJson(response, type);
                } catch (JsonParseException e) {
                    LogUtils.i(TAG, "获取数据失败");
                    return;
                }
                if (imLoginDataBean != null) {
                    // The ids are stored before sign-in starts, so they are saved even when the
                    // sign-in later fails.
                    SPUtils.setPrefString(USER_ID, imLoginDataBean.getUserid());
                    SPUtils.setPrefString(GROUP_ID, imLoginDataBean.getGroupId());
                    SPUtils.setPrefString(SERVICE_ID, imLoginDataBean.getCustomer());

                    // Signs in to the chat unless already signed in; the stored values are read
                    // later when opening a chat.
                    if (!imIsLoginSuccess) {
                        // Sign-in is asynchronous; the flag changes only when a callback runs, not
                        // on return from this call.
                        loginIM(imLoginDataBean.getUserid(), imLoginDataBean.getPassword());
                        LogUtils.i(TAG, "执行了IM登录操作");
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.i(TAG, "获取数据失败");
            }
        });
        MyApplication.getInstance().
                addToRequestQueue(listStringRequest);
    }

    private void loginIM(String userId, String password) {
        LoginSampleHelper loginHelper = LoginSampleHelper.getInstance();
        // JumpYunWangUtils later fetches the kit from YWAPI with the stored user id and this same
        // app key, so both sides must use one key.
        loginHelper.initIMKit(userId, ConfigUtils.YUN_WANG_APP_KEY);
        loginHelper.login_Sample(userId, password, ConfigUtils.YUN_WANG_APP_KEY, new IWxCallback() {
            @Override
            public void onSuccess(Object... arg0) {
                imIsLoginSuccess = true;
                LogUtils.i(TAG, "阿里云旺登录成功: " + arg0);
            }

            @Override
            public void onProgress(int arg0) {
                LogUtils.i(TAG, "正在登录中...: " + arg0);
            }

            @Override
            public void onError(int errCode, String description) {
                imIsLoginSuccess = false;
                LogUtils.i(TAG, "阿里云旺登录失败: " + errCode + description);
            }
        });
    }

    private static class Holder {
        private static final GetIMLoginData instance = new GetIMLoginData();
    }

}
