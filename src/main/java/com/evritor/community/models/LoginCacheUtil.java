/*
 * Every read goes through getLoginInfo, which fills the static field from the preferences on first
 * use; every write changes the field first and then the stored JSON.
 */
package com.evritor.community.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetLogin;
import com.google.gson.Gson;

/**
 * 登录用户的缓存：内存里一份，SharedPreferences 里存一份 JSON，进程重启后（离线登录）仍可读到。
 * 没有登录过时 getLoginInfo 返回一个空的 LoginInfo（token 等为空），从不返回 null。
 */
public class LoginCacheUtil {

    private static final String PREFS_NAME = "login_cache";
    private static final String KEY_LOGIN_INFO = "login_info";

    private static RetLogin.LoginInfo sLoginInfo;

    private static SharedPreferences getPrefs() {
        return MyApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void setLoginInfo(RetLogin.LoginInfo info) {
        sLoginInfo = info;
        save();
    }

    public static RetLogin.LoginInfo getLoginInfo() {
        // Loaded lazily and only once: after the first call, later changes to the preferences are
        // not seen until the field is reset to null.
        if (sLoginInfo == null) {
            String json = getPrefs().getString(KEY_LOGIN_INFO, null);
            sLoginInfo = TextUtils.isEmpty(json) ? new RetLogin.LoginInfo()
                    : new Gson().fromJson(json, RetLogin.LoginInfo.class);
        }
        return sLoginInfo;
    }

    /** 当前登录的账号，未登录时为 "" */
    public static String getLoginUser() {
        String account = getLoginInfo().getAccount();
        return account == null ? "" : account;
    }

    /** 更新缓存用户的认证状态 */
    public static void setStatus(String status) {
        // The status is written into the cached object itself, so callers that hold that object
        // see the change too.
        getLoginInfo().setStatus(status);
        save();
    }

    /** 登录超时或退出时清掉缓存的用户 */
    public static void clearLoginInfo() {
        sLoginInfo = null;
        getPrefs().edit().remove(KEY_LOGIN_INFO).apply();
    }

    private static void save() {
        SharedPreferences.Editor editor = getPrefs().edit();
        // setLoginInfo(null) reaches this branch and removes the stored entry, which is the same
        // end state as clearLoginInfo.
        if (sLoginInfo == null) {
            editor.remove(KEY_LOGIN_INFO);
        } else {
            editor.putString(KEY_LOGIN_INFO, new Gson().toJson(sLoginInfo));
        }
        // apply writes in the background, so the memory copy is current before the file is.
        editor.apply();
    }
}
