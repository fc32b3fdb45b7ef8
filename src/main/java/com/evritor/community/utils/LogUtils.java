/*
 * Four thin wrappers over android.util.Log, all gated by one compile-time constant; with DEBUG
 * false nothing is logged.
 */
package com.evritor.community.utils;

import android.util.Log;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Log wrapper: every message goes to android.util.Log while DEBUG is on.
 */
public class LogUtils {

    private static final boolean DEBUG = true;

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null".
        if (DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (DEBUG) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (DEBUG) Log.e(tag, String.valueOf(msg));
    }

    /** Logs a request: its url and its params as name=value pairs. */
    public static void i(String tag, String url, List<NameValuePair> params) {
        // The params list is printed with its own toString, after the url and a space.
        if (DEBUG) Log.i(tag, url + " " + params);
    }
}
