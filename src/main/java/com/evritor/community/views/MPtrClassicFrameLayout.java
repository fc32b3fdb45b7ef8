/*
 * Watches each gesture before the pull-to-refresh handling and records where it went down. Once a
 * move has gone further sideways than vertically, it stops intercepting for the rest of that
 * gesture, so the child keeps the touch.
 */
package com.evritor.community.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.chanven.lib.cptr.PtrClassicFrameLayout;

/**
 * The classic pull-to-refresh frame for lists that hold side-swiped pagers: a drag that goes
 * more sideways than down stays with the pager and never starts a pull.
 */
public class MPtrClassicFrameLayout extends PtrClassicFrameLayout {

    private float mStartX;
    private float mStartY;
    private boolean mHorizontal;

    public MPtrClassicFrameLayout(Context context) {
        super(context);
    }

    public MPtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                // Reset on each down so one sideways gesture does not affect the next.
                mHorizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Decided once and then kept. A move 20 px across and 5 px down marks the gesture
                // horizontal, and after that even vertical moves skip the refresh handling.
                if (!mHorizontal && Math.abs(ev.getX() - mStartX) > Math.abs(ev.getY() - mStartY)) {
                    mHorizontal = true;
                }
                if (mHorizontal) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
