// Stand-in, on the test host only, for the platform's hidden com.android.internal.util.Predicate:
// Fresco 1.5's image pipeline names it, and the Android 15 classes Robolectric runs on no longer
// have it. Devices of Fresco's time carry their own.
package com.android.internal.util;

public interface Predicate<T> {
    /**
     * The single method tests t, so a lambda or an anonymous class can supply the test.
     */
    boolean apply(T t);
}
