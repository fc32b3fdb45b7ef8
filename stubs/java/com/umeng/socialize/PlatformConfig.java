// Stand-in for the UMeng share SDK's platform keys: no share platform exists here, so the app ids
// and secrets are taken and kept nowhere.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setSinaWeibo(String appKey, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
