/*
 * Each call queries the secure settings again through the context's content resolver; nothing is
 * cached here.
 */
package com.evritor.community.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * The id of this device for the server's statistics: the system's ANDROID_ID.
 */
public class DeviceIDUtil {

    public static String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
