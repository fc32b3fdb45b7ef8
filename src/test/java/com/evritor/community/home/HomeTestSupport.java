/*
 * Shared helpers for the home tests. signIn starts StandInServer and logs a user in, and nextTap
 * clears the tap debounce before a click. The finders lay the screen out and search the shown view
 * tree depth-first. findText and findShown give up on a whole subtree once a view in it is not
 * VISIBLE, so text under a gone or invisible parent is never found.
 */
package com.evritor.community.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evritor.community.models.LoginModel;
import com.evritor.community.testing.Await;
import com.evritor.community.testing.Taps;
import com.evritor.server.StandInServer;
import com.ixdatec.community.office.R;

/** Signs the seed user in on the stand-in server and finds what a screen shows. */
public final class HomeTestSupport {

    private HomeTestSupport() {
    }

    /**
     * Leaves the user signed in. The wait ends only once the login has finished and succeeded.
     */
    static void signIn() throws Exception {
        StandInServer.startOnce();
        // Taps.reset clears any tap left over from an earlier test.
        Taps.reset();
        LoginModel.getInstance().login("13800000001", "123456", false);
        Await.until(() -> !LoginModel.getInstance().isLoading() && LoginModel.getInstance().isLogin());
    }

    /** Taps the tab of the home screen with this title. */
    public static void openTab(HomeActivity home, int title) {
        // Every child of the bar is read as a TextView, so the bar must hold only text tabs.
        ViewGroup bar = (ViewGroup) home.findViewById(R.id.ll_tab_bar_home);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (home.getString(title).equals(((TextView) bar.getChildAt(i)).getText().toString())) {
                bar.getChildAt(i).performClick();
                return;
            }
        }
        // Failing loudly keeps a renamed tab from being silently skipped.
        throw new AssertionError("no tab " + home.getString(title));
    }

    /**
     * Forgets the last tap and opens the bindings' debounce (see Taps).
     */
    static void nextTap() throws Exception {
        // Call this before each click a test needs to take effect, or a click soon after another
        // can be dropped.
        Taps.reset();
    }

    /** Lays the screen out at a phone size, so lists and pagers make their rows. */
    static View layout(Activity activity) {
        // Measuring and laying out the decor view makes RecyclerView and ViewPager create the rows
        // and pages that the finders then walk.
        View decor = activity.getWindow().getDecorView();
        // Both specs are EXACTLY, so the window is forced to 1080 by 4000 pixels whatever the
        // content asks for; the tall height lets long lists make many rows.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
        return decor;
    }

    /** The shown text view with exactly this text, or null. */
    static TextView findText(Activity activity, String text) {
        // The screen is laid out anew on every call, so text added since the last call is found.
        return findText(layout(activity), text);
    }

    static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must match exactly; a view whose text only contains the string does not
        // match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children are searched in order and the first match wins, so with duplicate text
                // the earliest one in the tree is returned.
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of a list that holds this view. */
    static View rowOf(View view) {
        // The view must sit inside a RecyclerView. The loop stops at the direct child of the
        // nearest one, which is the row.
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The first shown view with this id inside the given one, or null. */
    static View findShown(View view, int id) {
        // The same walk as findText, matching by id instead of by text.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findShown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
