/*
 * Static flag readable through getIsHumor; it starts as false.
 */
package com.evritor.community.models;

/**
 * 缓存的功能开关。isHumor：当前是否为每日一笑（幽默）版本，此版本提交认证后不改登录状态。
 */
public class FunctionCacheUtil {

    private static boolean isHumor = false;

    public static boolean getIsHumor() {
        return isHumor;
    }
}
