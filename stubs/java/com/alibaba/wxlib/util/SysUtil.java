// Stand-in for the Alibaba IM (YunWang) SDK's process helper: the app runs in one process here, so
// that process is the main one.
package com.alibaba.wxlib.util;

public class SysUtil {

    public static boolean isMainProcess() {
        return true;
    }
}
