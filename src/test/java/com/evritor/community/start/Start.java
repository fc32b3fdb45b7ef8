/*
 * Prepares the process-wide state each start test depends on: the server, the LoginModel
 * singleton, granted permissions, the installed version name and the click guards. fresh() must
 * run before building any screen; next() reads where a screen led by taking one intent off
 * Robolectric's started-activity queue.
 */
package com.evritor.community.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.evritor.community.models.LoginModel;
import com.evritor.server.StandInServer;
import com.evritor.community.testing.Taps;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** What the start tests share: a fresh start of the app against the stand-in server. */
final class Start {

    private Start() {
    }

    /**
     * Starts the server, forgets the sign-in of an earlier test (LoginModel lives as long as the
     * process), grants the permissions the splash asks for and sets the installed version.
     */
    static Application fresh(String version) throws Exception {
        StandInServer.startOnce();
        // setAccessible lets this write the field whatever its visibility; setting it to null is
        // what drops the earlier sign-in.
        setStatic(LoginModel.class, "sInstance", null);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA);
        // Writes versionName into Robolectric's package info for this app, so the app's own
        // package lookups report the given version.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.versionName = version;
        // Resets the click guards too, so the first click on a new screen is not taken for a
        // repeat.
        clicks();
        return app;
    }

    /**
     * Lets the next guarded click through: Utils.isFastDoubleClick drops clicks within 0.5 s, and
     * the bindings' DebouncingOnClickListener stays shut after a click until the main looper runs
     * (a looper that an earlier test left behind).
     */
    static void clicks() throws Exception {
        Taps.reset();
    }

    /** The screen class of the next activity the app started (taking it off the list), or null. */
    static String next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Returns the class name only, so callers compare it with Class.getName().
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        // Throws NoSuchFieldException if no field of that name is declared on cls itself.
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
