/*
 * Draws the page dots in one centred row. setCount builds one empty ImageView per page,
 * setIndicatorStyleResource stores the two images, and setCurrent paints every dot with one image
 * or the other. setCount must run before setCurrent, which reads exactly mCount children.
 */
package com.evritor.community.supero.view.viewpagerlayout;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The dots under a {@link ViewPagerLayout}: one image a page, the current page's image differs.
 */
public class ViewPagerIndicator extends LinearLayout {

    public enum IndicatorVisibility {
        Visible, Invisible
    }

    /**
     * Drawable resource ids, 0 until setIndicatorStyleResource is called; setCurrent leaves a dot
     * unpainted while its id is 0.
     */
    private int mSelectedRes;
    private int mNormalRes;
    private int mCount;

    public ViewPagerIndicator(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setIndicatorStyleResource(int selectedRes, int normalRes) {
        mSelectedRes = selectedRes;
        mNormalRes = normalRes;
    }

    public void setCount(int count) {
        mCount = count;
        removeAllViews();
        // Three density-independent pixels on each side, so neighbouring dots sit six apart; at
        // density 2 that is 6 px a side.
        int margin = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = margin;
            params.rightMargin = margin;
            addView(dot, params);
        }
    }

    public void setCurrent(int position) {
        for (int i = 0; i < mCount; i++) {
            ImageView dot = (ImageView) getChildAt(i);
            int res = i == position ? mSelectedRes : mNormalRes;
            if (res != 0) {
                dot.setImageResource(res);
            }
        }
    }
}
