// Stand-in for IndicatorViewPager of the shizhefei ViewPagerIndicator library: ties an Indicator to a
// ViewPager, both fed by one IndicatorViewPagerAdapter (tab views and page views).
package com.shizhefei.view.indicator;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class IndicatorViewPager {
    private final Indicator mIndicator;
    private final ViewPager mViewPager;
    private IndicatorViewPagerAdapter mAdapter;

    public IndicatorViewPager(Indicator indicator, ViewPager viewPager) {
        mIndicator = indicator;
        mViewPager = viewPager;
        // Only the page-selected event reaches the indicator; the library also passes scroll
        // offsets so its slider moves with the swipe.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mIndicator.setCurrentItem(position);
            }
        });
    }

    public void setAdapter(IndicatorViewPagerAdapter adapter) {
        mAdapter = adapter;
        adapter.mIndicatorViewPager = this;
        mViewPager.setAdapter(adapter.mPagerAdapter);
        updateTabs();
    }

    private void updateTabs() {
        ViewGroup container = mIndicator instanceof ViewGroup ? (ViewGroup) mIndicator : null;
        List<View> tabs = new ArrayList<>();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            View tab = mAdapter.getViewForTab(i, null, container);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            tabs.add(tab);
        }
        mIndicator.setTabViews(tabs);
        mIndicator.setCurrentItem(mViewPager.getCurrentItem());
    }

    public static abstract class IndicatorViewPagerAdapter {
        private IndicatorViewPager mIndicatorViewPager;
        private final List<View> mRecycledPages = new ArrayList<>();

        private final PagerAdapter mPagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return IndicatorViewPagerAdapter.this.getCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View convertView = mRecycledPages.isEmpty() ? null : mRecycledPages.remove(mRecycledPages.size() - 1);
                View page = getViewForPage(position, convertView, container);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
                mRecycledPages.add((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return IndicatorViewPagerAdapter.this.getItemPosition(object);
            }
        };

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract View getViewForPage(int position, View convertView, ViewGroup container);

        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_UNCHANGED;
        }

        public void notifyDataSetChanged() {
            mPagerAdapter.notifyDataSetChanged();
            if (mIndicatorViewPager != null) {
                mIndicatorViewPager.updateTabs();
            }
        }
    }
}
