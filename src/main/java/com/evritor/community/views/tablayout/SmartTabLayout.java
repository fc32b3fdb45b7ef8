/*
 * Builds a strip of TextView tabs from a ViewPager's adapter. setViewPager rebuilds the strip from
 * the adapter's page titles, adds a page listener that marks the selected tab, and marks the
 * current one. A tap sets the pager to that tab's index. The even-split flag is read only while
 * tabs are built, so it must be set before setViewPager; later adapter changes do not rebuild the
 * tabs.
 */
package com.evritor.community.views.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdatec.community.office.R;

/**
 * A row of tab titles taken from a pager's adapter; a tap turns the pager, and the tab of the
 * current page is marked. Tabs share the width evenly when so set, otherwise the row scrolls.
 */
public class SmartTabLayout extends HorizontalScrollView {

    private final LinearLayout mStrip;
    private ViewPager mViewPager;
    private boolean mDistributeEvenly;

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the strip to the scroll view's width when the tabs are narrower,
        // which the weighted even layout depends on.
        setFillViewport(true);
        mStrip = new LinearLayout(context);
        addView(mStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        mDistributeEvenly = distributeEvenly;
    }

    public void setViewPager(ViewPager viewPager) {
        // Old tabs go first, so a null pager or adapter leaves the strip empty.
        mStrip.removeAllViews();
        mViewPager = viewPager;
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        // Swipes as well as taps call onPageSelected, so the marked tab stays in step with the
        // pager.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markTab(position);
            }
        });
        PagerAdapter adapter = viewPager.getAdapter();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            // A final copy of the loop index for the click callback.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            // Even split gives width 0 and weight 1, so 4 tabs on a 400 px strip get 100 px each;
            // otherwise tabs wrap their text and the row scrolls.
            LinearLayout.LayoutParams params = mDistributeEvenly
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            mStrip.addView(tab, params);
        }
        markTab(viewPager.getCurrentItem());
    }

    public View getTabAt(int position) {
        return mStrip.getChildAt(position);
    }

    private void markTab(int position) {
        for (int i = 0; i < mStrip.getChildCount(); i++) {
            // The cast holds because setViewPager adds only TextViews.
            TextView tab = (TextView) mStrip.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(getResources().getColor(i == position ? R.color.tab_text_selected : R.color.tab_text_normal));
        }
    }
}
