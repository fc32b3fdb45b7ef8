/*
 * Accepts the pointcut it is built with and ignores it, and the class declares nothing else.
 */
package com.evritor.community.yunwang;

import com.alibaba.mobileim.aop.Pointcut;

/**
 * 云旺 SDK 全局配置的切面：CustomSampleHelper 把它绑定到 YWSDK_GLOBAL_CONFIG_POINTCUT，由 SDK
 * 创建；保持 SDK 的默认配置。
 */
public class YWSDKGlobalConfigSample {

    public YWSDKGlobalConfigSample(Pointcut pointcut) {
    }
}
