// Stand-in for com.github.mikephil.charting.utils.Utils of the MPAndroidChart library: init(context)
// keeps the display metrics the charts convert dp sizes with.
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public abstract class Utils {
    private static DisplayMetrics mMetrics;

    /**
     * Unlike the library, no fling velocities are kept.
     */
    public static void init(Context context) {
        mMetrics = context.getResources().getDisplayMetrics();
    }
}
