package com.evritor.community.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The id the server knows this device by: the system's Android id, or, where the system gives
 * none, an id made once and kept in the preferences.
 */
public class DeviceIDUtil {
    private static final String PREFS = "device_id";
    private static final String KEY_DEVICE_ID = "key_device_id";

    public static String getDeviceID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }
}
