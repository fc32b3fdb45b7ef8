// Stand-in for the UMeng share SDK's log: writes to android.util.Log while LOG is on.
package com.umeng.socialize.utils;

public class Log {
    public static boolean LOG = false;

    public static void i(String tag, String msg) {
        if (LOG) {
            android.util.Log.i(tag, msg);
        }
    }
}
