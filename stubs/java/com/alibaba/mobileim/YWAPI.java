// Stand-in for the Alibaba IM (YunWang) SDK's entry point: no chat server exists here; it hands out
// one YWIMKit per user and app key, and SDK logging is only a switch.
package com.alibaba.mobileim;

import java.util.HashMap;
import java.util.Map;

public class YWAPI {
    private static final Map<String, YWIMKit> kits = new HashMap<String, YWIMKit>();
    private static boolean logOutput;

    public static YWIMKit getIMKitInstance(String userId, String appKey) {
        String key = userId + "/" + appKey;
        YWIMKit kit = kits.get(key);
        if (kit == null) {
            kit = new YWIMKit();
            kits.put(key, kit);
        }
        return kit;
    }

    public static void enableSDKLogOutput(boolean enable) {
        logOutput = enable;
    }
}
