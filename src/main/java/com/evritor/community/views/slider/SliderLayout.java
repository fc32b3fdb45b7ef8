/*
 * An image carousel: a ViewPager fills the layout and a row of dots sits along the bottom. The
 * slides are kept in mSliders, and the adapter builds each page's view from its slide when asked.
 * addSlider adds a matching dot, so child i of mDots stands for slide i, and a page change marks
 * the dot at the new position. Auto cycling posts mNext on a main-thread handler; it turns one
 * page, wrapping at the end, and posts itself again while mCycling is true. Detaching from the
 * window stops the cycle.
 */
package com.evritor.community.views.slider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evritor.community.views.slider.SliderTypes.BaseSliderView;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of image slides with a row of dots; it turns to the next slide every few seconds
 * while auto cycling is on and there is more than one slide.
 */
public class SliderLayout extends RelativeLayout {

    public enum PresetIndicators {
        Center_Bottom, Right_Bottom, Left_Bottom
    }

    /**
     * Milliseconds before the first automatic page turn and between later ones.
     */
    private static final long DURATION = 4000;

    private final ViewPager mPager;
    private final LinearLayout mDots;
    private final List<BaseSliderView> mSliders = new ArrayList<>();
    /**
     * Bound to the main looper, so mNext runs on the UI thread where the pager may be changed.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mCycling;

    private final PagerAdapter mAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mSliders.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // getView builds a fresh ImageView on every call, so each instantiation adds a new
            // view.
            View view = mSliders.get(position).getView();
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged,
            // so adding or clearing slides changes what is shown.
            return POSITION_NONE;
        }
    };

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (mSliders.size() > 1) {
                // The modulo wraps around: with 3 slides, page 2 moves to 0. A single slide is
                // never turned, but the loop still posts itself again.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mSliders.size(), true);
            }
            // mCycling is checked after the turn, so stopAutoCycle ends the loop even when called
            // while a run is pending.
            if (mCycling) {
                mHandler.postDelayed(this, DURATION);
            }
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        mPager.setAdapter(mAdapter);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDots = new LinearLayout(context);
        LayoutParams dotParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dotParams.addRule(ALIGN_PARENT_BOTTOM);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        mDots.setPadding(pad, pad, pad, pad);
        addView(mDots, dotParams);
        // This must follow addView, because setPresetIndicator casts the dots' existing
        // RelativeLayout params.
        setPresetIndicator(PresetIndicators.Center_Bottom);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(position);
            }
        });
    }

    public void setPresetIndicator(PresetIndicators preset) {
        LayoutParams params = (LayoutParams) mDots.getLayoutParams();
        // Each rule is either set or cleared with 0, so switching presets removes the previous
        // alignment.
        params.addRule(CENTER_HORIZONTAL, preset == PresetIndicators.Center_Bottom ? TRUE : 0);
        params.addRule(ALIGN_PARENT_RIGHT, preset == PresetIndicators.Right_Bottom ? TRUE : 0);
        params.addRule(ALIGN_PARENT_LEFT, preset == PresetIndicators.Left_Bottom ? TRUE : 0);
        mDots.setLayoutParams(params);
    }

    public void addSlider(BaseSliderView slider) {
        mSliders.add(slider);
        mAdapter.notifyDataSetChanged();
        View dot = new View(getContext());
        // Dots are 6 dp squares with half a size of margin on each side; at density 2 that makes
        // 12 px dots with 12 px between them.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.leftMargin = size / 2;
        params.rightMargin = size / 2;
        params.gravity = Gravity.CENTER_VERTICAL;
        mDots.addView(dot, params);
        // With one slide there is nothing to switch between, so the dots are hidden.
        mDots.setVisibility(mSliders.size() > 1 ? VISIBLE : GONE);
        // Marking again after each addition gives the new dot the normal background and keeps the
        // current one selected.
        markDot(mPager.getCurrentItem());
    }

    public void removeAllSliders() {
        mSliders.clear();
        // Dots are cleared with the slides, so the index pairing between dot and slide still
        // holds.
        mDots.removeAllViews();
        mAdapter.notifyDataSetChanged();
    }

    public int getSliderCount() {
        return mSliders.size();
    }

    public int getCurrentPosition() {
        return mPager.getCurrentItem();
    }

    public void startAutoCycle() {
        // Removing any pending post first keeps only one mNext chain alive when this is called
        // repeatedly.
        mHandler.removeCallbacks(mNext);
        mCycling = true;
        mHandler.postDelayed(mNext, DURATION);
    }

    public void stopAutoCycle() {
        mCycling = false;
        mHandler.removeCallbacks(mNext);
    }

    private void markDot(int position) {
        for (int i = 0; i < mDots.getChildCount(); i++) {
            mDots.getChildAt(i).setBackgroundResource(i == position
                    ? R.drawable.shape_dot_selected : R.drawable.shape_dot_normal);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoCycle();
        super.onDetachedFromWindow();
    }
}
