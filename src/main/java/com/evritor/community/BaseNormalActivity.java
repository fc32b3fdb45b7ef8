package com.evritor.community;

import android.app.Activity;
import android.os.Bundle;

import com.evritor.community.utils.ActivityUtils;

/**
 * Base of the plain (non-AppCompat) screens: starts ActivityUtils, which keeps the alive
 * screens. clearToast and checkToken are switched off by screens that run before a sign-in
 * (splash, guide) or that leave a toast showing when they finish.
 */
public class BaseNormalActivity extends Activity {
    protected boolean clearToast = true;
    protected boolean checkToken = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ActivityUtils follows the screens from its first use on, so the first screen starts it.
        ActivityUtils.getInstance();
        super.onCreate(savedInstanceState);
    }
}
