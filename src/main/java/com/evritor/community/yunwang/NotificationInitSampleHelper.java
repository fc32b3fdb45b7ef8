/*
 * Takes the SDK's pointcut and does nothing with it, and the class has no other members.
 */
package com.evritor.community.yunwang;

import com.alibaba.mobileim.aop.Pointcut;

/**
 * 聊天通知栏的自定义切面：CustomSampleHelper 把它绑定到 NOTIFICATION_POINTCUT，由 SDK 创建；
 * 通知栏保持 SDK 的默认样式。
 */
public class NotificationInitSampleHelper {

    public NotificationInitSampleHelper(Pointcut pointcut) {
    }
}
