/*
 * Shows a swipeable set of images loaded by Glide, with a text label over the pager's lower right
 * corner that tracks the current page. setImages copies the list into mImages and installs a fresh
 * adapter. Both the adapter and the page listener read mImages, so the pages and the label always
 * follow the last list given.
 */
package com.evritor.commissary.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Image pager at the head of a detail page, with a "page/count" label in its lower right corner.
 */
public class DetailHeaderBannerView extends FrameLayout {

    private final ViewPager mPager;
    private final TextView mIndicator;
    /**
     * The view's own copy of the caller's list, cleared and refilled on each setImages, so later
     * changes to the caller's list do not reach the pager.
     */
    private final List<String> mImages = new ArrayList<>();

    public DetailHeaderBannerView(Context context) {
        this(context, null);
    }

    public DetailHeaderBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new TextView(context);
        mIndicator.setTextColor(getResources().getColor(R.color.ework_white));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        // 8 dp converted to pixels and truncated, for example 16 px at density 2 or 12 px at
        // density 1.5.
        int margin = (int) (8 * getResources().getDisplayMetrics().density);
        params.setMargins(margin, margin, margin, margin);
        addView(mIndicator, params);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    /**
     * Shows the images; with none, the placeholder and no label.
     */
    public void setImages(List<String> images) {
        mImages.clear();
        if (images != null) {
            mImages.addAll(images);
        }
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // At least one page, so an empty list still shows a single placeholder page
                // instead of a blank pager.
                return Math.max(1, mImages.size());
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The placeholder is set before loading so the view is never empty while Glide
                // fetches, and it stays on the lone page when there are no images.
                imageView.setImageResource(R.drawable.pic_smallpicplaceholder);
                if (position < mImages.size()) {
                    Glide.with(getContext()).load(mImages.get(position))
                            .placeholder(R.drawable.pic_smallpicplaceholder).into(imageView);
                }
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The page listener fires only when the selected page changes, so the label for the first
        // page is set here directly.
        showIndicator(0);
    }

    private void showIndicator(int position) {
        // Example: with three images and the second page selected, position 1 gives 2/3; with no
        // images the label is blank.
        mIndicator.setText(mImages.isEmpty() ? "" : (position + 1) + "/" + mImages.size());
    }
}
