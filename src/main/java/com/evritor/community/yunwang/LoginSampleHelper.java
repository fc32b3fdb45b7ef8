/*
 * Holds one process-wide instance, created eagerly, that keeps the application and the chat kit of
 * the user. login_Sample needs a kit: it uses the one from initIMKit when present and otherwise
 * makes one from its own arguments. It then passes the credentials to the kit's login service.
 */
package com.evritor.community.yunwang;

import android.app.Application;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;

/**
 * 云旺 SDK 的初始化与登录：一个进程一个，保存当前用户的 IMKit。
 */
public class LoginSampleHelper {

    private static LoginSampleHelper sInstance = new LoginSampleHelper();

    private Application mApp;
    private YWIMKit mIMKit;

    public static LoginSampleHelper getInstance() {
        return sInstance;
    }

    /** Keeps the application the IM kits work in; InitHelper calls it once at start. */
    public void initSDK_Sample(Application application) {
        mApp = application;
    }

    /** The kit of this user; JumpYunWangUtils looks up the same one with the same id and key. */
    public void initIMKit(String userId, String appKey) {
        mIMKit = YWAPI.getIMKitInstance(userId, appKey);
    }

    /** Signs the user in to the chat with the kit made by initIMKit; the callback tells the result. */
    public void login_Sample(String userId, String password, String appKey, IWxCallback callback) {
        // Only a null kit is replaced here. Once a kit is made, it stays for every later call.
        if (mIMKit == null) {
            initIMKit(userId, appKey);
        }
        mIMKit.getLoginService().login(YWLoginParam.createLoginParam(userId, password), callback);
    }
}
