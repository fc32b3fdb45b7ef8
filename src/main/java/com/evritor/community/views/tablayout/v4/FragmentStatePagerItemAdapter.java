/*
 * Adapts a FragmentPagerItems list for a FragmentStatePagerAdapter. Count and titles come straight
 * from the list, and getItem makes a new fragment from the item at that position, using the list's
 * context.
 */
package com.evritor.community.views.tablayout.v4;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Pages the fragments of {@link FragmentPagerItems}, titled by their items.
 */
public class FragmentStatePagerItemAdapter extends FragmentStatePagerAdapter {

    private final FragmentPagerItems pages;

    public FragmentStatePagerItemAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call returns a new fragment; the base adapter calls this when it holds no fragment
        // for the position.
        return pages.get(position).instantiate(pages.getContext());
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getTitle();
    }
}
