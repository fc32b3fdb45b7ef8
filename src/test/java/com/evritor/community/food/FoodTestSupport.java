package com.evritor.community.food;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import com.evritor.community.models.LoginModel;
import com.evritor.community.testing.Await;
import com.evritor.server.StandInServer;

/** Sign-in of the food area's seed user and finding what a screen shows. */
final class FoodTestSupport {

    private FoodTestSupport() {
    }

    static void signIn() throws Exception {
        // A test that ends right after a ButterKnife click leaves its "clicks enabled again" runnable
        // unrun (the main looper is cleared between tests), which would swallow this test's clicks.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        StandInServer.startOnce();
        LoginModel.getInstance().login("13900001201", "123456", false);
        Await.until(() -> !LoginModel.getInstance().isLoading() && LoginModel.getInstance().isLogin());
    }

    /**
     * Waits out the 500 ms in which the app takes a second tap for a double tap, and lets the
     * ButterKnife click debounce take clicks again.
     */
    static void nextTap() throws InterruptedException {
        Thread.sleep(600);
        shadowOf(getMainLooper()).idle();
    }

    /** The shown text view with exactly this text, or null (the screen laid out at a phone size). */
    static TextView findText(Activity activity, String text) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
        return findText(decor, text);
    }

    private static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of a list that holds this view. */
    static View rowOf(View view) {
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
