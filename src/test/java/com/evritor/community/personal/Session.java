/*
 * Shared helpers for the personal tests. signIn starts the StandInServer once, logs the account
 * in, waits for LoginModel to finish, and resets the click guard. until polls a condition while
 * advancing the main looper's clock. text and row read views by id, and tap sends a down and up
 * pair through a RecyclerView at a view's centre. Tests sign in first, call until after each
 * asynchronous step, and call nextClick before any further tap that follows too soon.
 */
package com.evritor.community.personal;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evritor.community.models.LoginModel;
import com.evritor.community.testing.Await;
import com.evritor.server.StandInServer;
import com.evritor.community.testing.Taps;

/** Signs a seed user in on the stand-in server; taps list rows as a finger would. */
final class Session {

    /**
     * The seed account used by most tests; the detail screens are expected to show this phone.
     */
    static final String USER = "13800000001";

    private Session() {
    }

    static void signIn(String account) throws Exception {
        StandInServer.startOnce();
        LoginModel.getInstance().login(account, "123456", false);
        Await.until(() -> !LoginModel.getInstance().isLoading());
        if (!LoginModel.getInstance().isLogin()) {
            throw new AssertionError("sign-in failed for " + account);
        }
        // Resets the click guard, so the test's first click counts even if it comes within 500 ms
        // of an earlier one.
        nextClick();
    }

    /**
     * Clicks within 500 ms count as one, and a bound view takes no click until the main looper
     * has run once after the last; a test clicks faster than a person.
     */
    static void nextClick() throws Exception {
        // Taps.reset is the single call that clears both guards described above.
        Taps.reset();
    }

    /**
     * Idles the main looper, its clock moving on so that layout passes and posted work run, until
     * the condition holds (at most 10 s).
     */
    static void until(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // The deadline uses the real clock, separate from the looper clock that idleFor advances.
        long end = System.nanoTime() + 10_000_000_000L;
        while (!condition.call()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("no answer within 10 s");
            }
            // idleFor moves the looper clock on 20 ms, so delayed posts become due and run, not
            // only work already due.
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            // The short real sleep lets background threads, such as those handling network
            // answers, progress between checks.
            Thread.sleep(10);
        }
    }

    /** The text of the view with this id under root, or "" while there is none. */
    static String text(View root, int id) {
        View view = root.findViewById(id);
        // A missing view or one that is not a TextView yields "", so conditions given to until can
        // compare without a null check.
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    /** The row of the list whose text view (by id) shows the text, or null. */
    static View row(RecyclerView list, int textId, String text) {
        // A null list yields null; only attached children are searched, so rows not laid out are
        // not found.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(textId);
            if (tv != null && text.equals(tv.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** A tap (down and up) on the middle of the view, sent through the list. */
    static void tap(RecyclerView list, View view) {
        int[] listAt = new int[2];
        int[] viewAt = new int[2];
        list.getLocationOnScreen(listAt);
        view.getLocationOnScreen(viewAt);
        // The coordinates are relative to the list: a view at screen x 100 and 200 wide, in a list
        // at x 20, gives 80 + 100 = 180.
        float x = viewAt[0] - listAt[0] + view.getWidth() / 2f;
        float y = viewAt[1] - listAt[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down at the same point, so it reads as a tap rather than a
        // move.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click that the touch handling posted, so the started activity is already
        // recorded when tap returns.
        shadowOf(getMainLooper()).idle();
    }
}
