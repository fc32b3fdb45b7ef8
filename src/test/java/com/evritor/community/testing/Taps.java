/*
 * Resets two static tap guards by reflection, one in the app's Utils and one in ButterKnife's
 * DebouncingOnClickListener, so a test can tap again right after an earlier tap. Call reset before
 * the first guarded tap of a test.
 */
package com.evritor.community.testing;

import com.evritor.community.utils.Utils;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Lets the next guarded tap through: Utils.isFastDoubleClick drops taps within 0.5 s, and the
 * bindings' DebouncingOnClickListener stays shut after a tap until the main looper runs its post,
 * which a test that ended right after a tap leaves undone for the next one.
 */
public final class Taps {

    private Taps() {
    }

    public static void reset() throws Exception {
        // The field is found by its name as a string, so renaming it in Utils breaks this only at
        // run time, with NoSuchFieldException.
        Field last = Utils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        // Like lastClickTime, enabled is static (hence the null target), so one reset opens every
        // bound listener at once.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
