/*
 * Stacks a ViewPager and a ViewPagerIndicator in one RelativeLayout and keeps them in step.
 * setAdapter sizes the dots from the adapter, a page-change listener moves the selected dot, and
 * showIndicator works out visibility from the stored setting and the page count.
 * setIndicatorVisibility and setAdapter may come in either order, since each re-runs
 * showIndicator.
 */
package com.evritor.community.supero.view.viewpagerlayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A pager with its page dots laid over it; the dots show only while there is more than one page
 * and the indicator is set visible.
 */
public class ViewPagerLayout extends RelativeLayout {

    public enum PresetIndicators {
        Center_Bottom, Right_Bottom
    }

    private final ViewPager mPager;
    private final ViewPagerIndicator mIndicator;
    /**
     * Starts Invisible, so the dots stay gone until a caller asks for them.
     */
    private ViewPagerIndicator.IndicatorVisibility mVisibility = ViewPagerIndicator.IndicatorVisibility.Invisible;

    public ViewPagerLayout(Context context) {
        this(context, null);
    }

    public ViewPagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new ViewPagerIndicator(context);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        mIndicator.setPadding(pad, pad, pad, pad);
        // Added after the pager so it is drawn above it; it must already be added here because
        // setPresetIndicator reads its layout params.
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setPresetIndicator(PresetIndicators.Right_Bottom);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mIndicator.setCurrent(position);
            }
        });
    }

    public void setPresetIndicator(PresetIndicators preset) {
        LayoutParams params = (LayoutParams) mIndicator.getLayoutParams();
        params.addRule(ALIGN_PARENT_BOTTOM);
        // A rule value of 0 clears the rule, so switching presets drops the old horizontal
        // placement instead of keeping both.
        params.addRule(CENTER_HORIZONTAL, preset == PresetIndicators.Center_Bottom ? TRUE : 0);
        params.addRule(ALIGN_PARENT_RIGHT, preset == PresetIndicators.Right_Bottom ? TRUE : 0);
        mIndicator.setLayoutParams(params);
    }

    public void setIndicatorStyleResource(int selectedRes, int normalRes) {
        mIndicator.setIndicatorStyleResource(selectedRes, normalRes);
    }

    public void setIndicatorVisibility(ViewPagerIndicator.IndicatorVisibility visibility) {
        mVisibility = visibility;
        showIndicator();
    }

    public void setAdapter(PagerAdapter adapter) {
        mPager.setAdapter(adapter);
        // The page count is read only here, so a later change in the adapter's count does not
        // rebuild the dots.
        mIndicator.setCount(adapter.getCount());
        mIndicator.setCurrent(mPager.getCurrentItem());
        showIndicator();
    }

    public ViewPager getViewPager() {
        return mPager;
    }

    private void showIndicator() {
        boolean show = mVisibility == ViewPagerIndicator.IndicatorVisibility.Visible
                && mPager.getAdapter() != null && mPager.getAdapter().getCount() > 1;
        mIndicator.setVisibility(show ? VISIBLE : GONE);
    }
}
