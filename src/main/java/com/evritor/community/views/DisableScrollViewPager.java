/*
 * Turns off swiping by never intercepting or handling touches. Pages still change through
 * setCurrentItem, and touches still reach the page's children.
 */
package com.evritor.community.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A pager the finger cannot swipe; only code (its tabs) turns its pages.
 */
public class DisableScrollViewPager extends ViewPager {

    public DisableScrollViewPager(Context context) {
        super(context);
    }

    public DisableScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here and in onTouchEvent keeps the pager's own drag handling from ever
        // running.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
