/*
 * Lets a test wait on work finished off the main thread by polling the condition on the test
 * thread. The condition is checked before any idling, so one that already holds returns at once.
 */
package com.evritor.community.testing;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.Callable;

/** Idles the main looper (where volley delivers answers) until a condition holds, for at most 10 s. */
public final class Await {

    private Await() {
    }

    public static void until(Callable<Boolean> condition) throws Exception {
        // nanoTime is monotonic, so a change of wall clock cannot shorten or stretch the 10 s.
        long end = System.nanoTime() + 10_000_000_000L;
        while (!condition.call()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("no answer within 10 s");
            }
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
