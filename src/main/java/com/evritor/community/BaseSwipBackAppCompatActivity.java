package com.evritor.community;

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
}
