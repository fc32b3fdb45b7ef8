/*
 * Each call to login sets LOADING at once, sends one Volley request, and on its answer moves to a
 * final state through changeStatus, the only place where listeners are called. A success first
 * stores the returned info through CacheUtils and the pass code through Utils.savePassCode, then
 * reports LOGIN with an empty describe. All state lives in the single instance, so every screen
 * sees the same status and the same listener list.
 */
package com.evritor.community.models;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetLogin;
import com.evritor.community.download.LoginElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录状态机（单例）：NONE → LOADING → LOGIN / OFFLINE_LOGIN / FAILED。
 * 登录请求结束时通知所有监听者一次（before、after 与服务器的 describe）；进入 LOADING 不通知。
 * 网络不通而本地缓存的正是这个账号时，允许离线登录的调用进入 OFFLINE_LOGIN。
 */
public class LoginModel {

    private static final String TAG = "LoginModel";

    public static final int STATUS_NONE = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOGIN = 2;
    public static final int STATUS_OFFLINE_LOGIN = 3;
    public static final int STATUS_FAILED = 4;

    public interface LoginStatusChangedListener {
        void onLoginStatusChanged(int before, int after, String describe);
    }

    private static LoginModel sInstance;

    /**
     * Written only by login and changeStatus, and read by the four status checks.
     */
    private int mStatus = STATUS_NONE;
    private final List<LoginStatusChangedListener> mListeners = new ArrayList<LoginStatusChangedListener>();
    /**
     * One request element is reused by every login, and each call overwrites its account, password
     * and version.
     */
    private final LoginElement mLoginElement = new LoginElement();

    /**
     * synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized LoginModel getInstance() {
        if (sInstance == null) {
            sInstance = new LoginModel();
        }
        return sInstance;
    }

    public boolean isNone() {
        return mStatus == STATUS_NONE;
    }

    public boolean isLoading() {
        return mStatus == STATUS_LOADING;
    }

    public boolean isLogin() {
        return mStatus == STATUS_LOGIN;
    }

    public boolean isOfflineLogin() {
        return mStatus == STATUS_OFFLINE_LOGIN;
    }

    public void addLoginStatusChangedListener(LoginStatusChangedListener listener) {
        // A null listener and one already added are both ignored, so each listener is told at most
        // once per change.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeLoginStatusChangedListener(LoginStatusChangedListener listener) {
        mListeners.remove(listener);
    }

    /** 启动页自动登录：网络不通时允许离线登录 */
    public void login(String account, String pwd) {
        login(account, pwd, true);
    }

    public void login(final String account, String pwd, final boolean offlineEnabled) {
        // Set without notifying, so listeners learn of the attempt only from its final result.
        mStatus = STATUS_LOADING;
        final MyApplication app = MyApplication.getInstance();
        mLoginElement.setParams(account, pwd);
        mLoginElement.setcVersion(Utils.getVersionName(app));
        app.addToRequestQueue(new GsonRequest<RetLogin.LoginInfo>(mLoginElement, RetLogin.LoginInfo.class,
                new Response.Listener<RetLogin.LoginInfo>() {
                    @Override
                    public void onResponse(RetLogin.LoginInfo info) {
                        // The returned info is cached before listeners hear LOGIN, so they can
                        // read it in their callback.
                        CacheUtils.setLoginInfo(info);
                        CacheUtils.setStatus(info.getStatus());
                        CacheUtils.setOfflineLogin(false);
                        Utils.savePassCode(app, info.getPrivateVal(), info.getPrivateNum());
                        changeStatus(STATUS_LOGIN, "");
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogUtils.e(TAG, "login error:" + error);
                        // A server status error always ends in FAILED with the server's describe,
                        // even when offline login is allowed.
                        if (error instanceof UnkonwStatusException) {
                            changeStatus(STATUS_FAILED, ((UnkonwStatusException) error).getDescribe());
                        } else if (offlineEnabled && account != null && account.equals(LoginCacheUtil.getLoginUser())) {
                            CacheUtils.setOfflineLogin(true);
                            changeStatus(STATUS_OFFLINE_LOGIN, app.getString(R.string.error_network));
                        } else {
                            changeStatus(STATUS_FAILED, app.getString(R.string.error_network));
                        }
                    }
                }));
    }

    private void changeStatus(int after, String describe) {
        // before is read first, so listeners see, for example, before LOADING and after LOGIN.
        int before = mStatus;
        mStatus = after;
        // 监听者会在回调里把自己移除，所以遍历副本
        for (LoginStatusChangedListener listener : new ArrayList<LoginStatusChangedListener>(mListeners)) {
            listener.onLoginStatusChanged(before, after, describe);
        }
    }
}
