/*
 * Reads and writes strings and booleans in one private preference file reached through the
 * application instance, so callers need no Context. A missing key reads as an empty string or as
 * false.
 */
package com.evritor.community.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evritor.community.app.MyApplication;

/**
 * 应用级 SharedPreferences 的简单读写，不需要传 Context。
 */
public class SPUtils {

    private static final String PREFS_NAME = "community_sp";

    private static SharedPreferences getPrefs() {
        return MyApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getPrefString(String key) {
        return getPrefs().getString(key, "");
    }

    public static void setPrefString(String key, String value) {
        // apply() updates the in-memory values at once and writes the file in the background, so a
        // read that follows already sees the new value.
        getPrefs().edit().putString(key, value).apply();
    }

    public static boolean getPrefBoolean(String key) {
        return getPrefs().getBoolean(key, false);
    }

    public static void setPrefBoolean(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).apply();
    }
}
