/*
 * Feeds a ViewPager one FoodListFragment per sort type, indexed by page position.
 */
package com.evritor.community.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evritor.community.download.FoodListElement;
import com.evritor.community.food.FoodListFragment;

/**
 * The pages of the food tab, one a tab of its strip: the product list by price, by rating and by
 * sales.
 */
public class FoodFragmentPagerAdapter extends FragmentPagerAdapter {

    private static final int[] SORT_TYPES = {FoodListElement.SORT_BY_PRICE,
            FoodListElement.SORT_BY_AVERAGE_VAL, FoodListElement.SORT_BY_SALES};

    private final int mCount;

    /**
     * count must not exceed the three entries in SORT_TYPES, because getItem indexes that array by
     * position.
     */
    public FoodFragmentPagerAdapter(FragmentManager fm, int count) {
        super(fm);
        mCount = count;
    }

    @Override
    public Fragment getItem(int position) {
        // Called only when the manager has no fragment for this page yet; existing pages are
        // reused.
        return FoodListFragment.newInstance(SORT_TYPES[position]);
    }

    @Override
    public int getCount() {
        return mCount;
    }
}
