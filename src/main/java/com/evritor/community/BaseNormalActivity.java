/*
 * Keeps each screen in the ActivityUtils registry from creation to destruction, and declares the
 * two flags that subclasses turn off.
 */
package com.evritor.community;

import android.app.Activity;
import android.os.Bundle;

import com.evritor.community.utils.ActivityUtils;

/**
 * Base of the plain (non-AppCompat) screens: registers the screen with ActivityUtils while it is
 * alive. clearToast and checkToken are switched off by screens that run before a sign-in
 * (splash, guide) or that leave a toast showing when they finish.
 */
public class BaseNormalActivity extends Activity {
    protected boolean clearToast = true;
    protected boolean checkToken = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and removed in onDestroy, so the registry holds this
        // screen for its whole lifetime.
        ActivityUtils.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.getInstance().removeActivity(this);
    }
}
