/*
 * Subclasses MyApplication only to override onTerminate, which empties and stops the shared
 * request queue before the usual shutdown runs.
 */
package com.evritor.community.app;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * The application as the test host runs it (Robolectric takes a "Test" class beside the
 * manifest's one): when the host ends a test it cancels the requests still on their way, so an
 * answer that comes late can't reach a screen of the next test.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onTerminate() {
        // The filter returns true for every request, so cancelAll drops all of them whatever their
        // tag.
        getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return true;
            }
        });
        // Stopping the queue halts its dispatcher threads once nothing is left pending.
        getRequestQueue().stop();
        super.onTerminate();
    }
}
