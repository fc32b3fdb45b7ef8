package com.evritor.community.individuation.ehouse;

import android.os.Environment;

/**
 * Settings of the house screens' HTTP clients.
 */
public class Constants {

    /** Where the house clients keep their HTTP cache. */
    public static final String PATH_NET_CACHE =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/Community/cache/net";
}
