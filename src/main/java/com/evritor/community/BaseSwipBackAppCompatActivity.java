/*
 * Holds a swipe-back switch for subclasses to read and a helper that adds a fragment to a
 * container.
 */
package com.evritor.community;

import android.support.v4.app.Fragment;

/**
 * Base of the inner screens, closed by a swipe from the left edge; a screen whose own content
 * takes horizontal swipes turns that off with setSwipeBackEnable(false).
 */
public class BaseSwipBackAppCompatActivity extends BaseNormalAppCompatActivity {
    private boolean mSwipeBackEnable = true;

    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackEnable = enable;
    }

    public boolean isSwipeBackEnable() {
        return mSwipeBackEnable;
    }

    /** Puts the fragment into the container view of this screen. */
    protected void addFragment(int containerViewId, Fragment fragment) {
        // commit schedules the transaction rather than running it, so the fragment is not yet
        // attached when this returns; commit throws if called after the state is saved.
        getSupportFragmentManager().beginTransaction().add(containerViewId, fragment).commit();
    }
}
