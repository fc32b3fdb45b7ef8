/*
 * Sets up the chat SDK only in the main process. It binds the customizations first, then
 * initializes the SDK through LoginSampleHelper and turns on SDK log output.
 */
package com.evritor.community.yunwang;

import android.app.Application;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.wxlib.util.SysUtil;

/**
 * 项目运行时的init操作放这里
 *
 */
public class InitHelper {
    /**
     * 初始化云旺SDK服务
     *
     * @param application
     */
    public static void initYWSDK(Application application) {
        // Application code runs in every process of the app, so this check limits the setup to the
        // main one.
        if (SysUtil.isMainProcess()) {
            CustomSampleHelper.initCustom();
            LoginSampleHelper.getInstance().initSDK_Sample(application);
            YWAPI.enableSDKLogOutput(true);
        }
    }
}
