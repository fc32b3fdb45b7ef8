/*
 * Pages a ViewPager through the pictures in ICONS, creating one GuidePageFragment per page with
 * its picture passed as an argument.
 */
package com.evritor.community.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixdatec.community.office.R;

/**
 * The guide screens' pages: one full-screen picture each, in the order of ICONS.
 */
public class GuideFragmentAdapter extends FragmentPagerAdapter {
    public static final int[] ICONS = {R.drawable.pic_guide_1, R.drawable.pic_guide_2,
            R.drawable.pic_guide_3, R.drawable.pic_guide_4};

    public GuideFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return GuidePageFragment.newInstance(ICONS[position]);
    }

    @Override
    public int getCount() {
        // The page count follows ICONS, so adding a drawable there adds a page.
        return ICONS.length;
    }

    /**
     * One guide page: the picture given as its argument.
     */
    public static class GuidePageFragment extends Fragment {
        private static final String KEY_ICON = "key_icon";

        public static GuidePageFragment newInstance(int icon) {
            GuidePageFragment fragment = new GuidePageFragment();
            // The picture goes in the arguments rather than a field, because the system recreates
            // fragments through the no-argument constructor and keeps their arguments.
            Bundle args = new Bundle();
            args.putInt(KEY_ICON, icon);
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // The page layout's root must be an ImageView, as the inflated view is cast to one.
            ImageView imageView = (ImageView) inflater.inflate(R.layout.fragment_guide_page, container, false);
            // getArguments is non-null here only because pages are built through newInstance.
            imageView.setImageResource(getArguments().getInt(KEY_ICON));
            return imageView;
        }
    }
}
