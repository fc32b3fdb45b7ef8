/*
 * Binds three customization classes to the IM SDK's advice binder, one per pointcut: chat page UI,
 * notification bar and global SDK config. InitHelper calls this before initializing the SDK.
 */
package com.evritor.community.yunwang;

import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;

public class CustomSampleHelper{

    private static String TAG = CustomSampleHelper.class.getSimpleName();

    public static void initCustom() {
        //开发者自定义IUI的切面
        AdviceBinder.bindAdvice(PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT, CustomUIHelper.class);
        //开发者自定义通知栏的切面
        AdviceBinder.bindAdvice(PointCutEnum.NOTIFICATION_POINTCUT, NotificationInitSampleHelper.class);
        //开发者可使用此切面来自定义全局YWSDKGlobalConfig配置
        AdviceBinder.bindAdvice(PointCutEnum.YWSDK_GLOBAL_CONFIG_POINTCUT, YWSDKGlobalConfigSample.class);
    }
}
