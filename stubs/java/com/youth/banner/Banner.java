// Stand-in for banner 1.4's Banner (as extended with activity captions): a FrameLayout with a
// ViewPager that shows one page per image, each loaded through the ImageLoader, with a row of dots
// under it; after start() it moves to the next page every delay time, going back to the first after
// the last, and reports a tap on a page to the OnBannerListener with the page index. When names are
// given, each page shows the name, address and begin - end time below its image.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final List<View> mPages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private List<?> mImages = new ArrayList<>();
    private List<String> mNames;
    private List<String> mAddrs;
    private List<String> mTimesB;
    private List<String> mTimesE;
    private int mDelayTime = 2000;
    private OnBannerListener mListener;
    private boolean mPlaying;

    /**
     * The timer keeps running while a finger is on the banner, unlike banner 1.4, which stops
     * autoplay on touch down and starts it again on lift.
     */
    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            if (mPages.size() > 1) {
                // Each tick moves one page on, and from the last page it jumps back to page 0:
                // with 3 pages, (2 + 1) % 3 = 0. The ViewPager scrolls back over the pages in
                // between, and swiping by hand stops at either end. Banner 1.4 instead pads the
                // pages with a copy at each end, so it wraps forward without a jump in both cases.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mPages.size());
                postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        mIndicator.setGravity(Gravity.CENTER);
        int pad = dp(8);
        mIndicator.setPadding(pad, pad, pad, pad);
        addView(mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        mImages = images;
        return this;
    }

    public Banner setName(List<String> names) {
        mNames = names;
        return this;
    }

    public Banner setAddr(List<String> addrs) {
        mAddrs = addrs;
        return this;
    }

    public Banner setTimeB(List<String> timesB) {
        mTimesB = timesB;
        return this;
    }

    public Banner setTimeE(List<String> timesE) {
        mTimesE = timesE;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    /** 5 puts the dots on the left, 7 on the right, anything else in the middle. */
    public Banner setIndicatorGravity(int type) {
        mIndicator.setGravity(type == 5 ? Gravity.LEFT : type == 7 ? Gravity.RIGHT : Gravity.CENTER);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /** Builds the pages from the images given so far and starts paging through them. */
    public Banner start() {
        removeCallbacks(mNextPage);
        mPages.clear();
        mIndicator.removeAllViews();
        for (int i = 0; i < mImages.size(); i++) {
            mPages.add(createPage(i));
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            mIndicator.addView(dot, lp);
        }
        mIndicator.setVisibility(mPages.size() > 1 ? VISIBLE : GONE);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = mPages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        selectDot(0);
        mPlaying = true;
        postDelayed(mNextPage, mDelayTime);
        return this;
    }

    private View createPage(final int position) {
        ImageView imageView = mImageLoader.createImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mImageLoader.displayImage(getContext(), mImages.get(position), imageView);
        View page = imageView;
        if (mNames != null) {
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            column.addView(imageView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            TextView name = addLine(column, mNames, position);
            name.setTypeface(Typeface.DEFAULT_BOLD);
            addLine(column, mAddrs, position);
            if (mTimesB != null && mTimesE != null && position < mTimesB.size() && position < mTimesE.size()) {
                TextView time = addLine(column, null, position);
                time.setText(mTimesB.get(position) + " - " + mTimesE.get(position));
            }
            page = column;
        }
        page.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.OnBannerClick(position);
                }
            }
        });
        return page;
    }

    private TextView addLine(LinearLayout column, List<String> texts, int position) {
        TextView line = new TextView(getContext());
        line.setTextColor(Color.DKGRAY);
        line.setSingleLine(true);
        line.setPadding(dp(8), dp(2), dp(8), dp(2));
        if (texts != null && position < texts.size()) {
            line.setText(texts.get(position));
        }
        column.addView(line, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return line;
    }

    private void selectDot(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            mIndicator.getChildAt(i).setBackground(dot);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mPlaying) {
            removeCallbacks(mNextPage);
            postDelayed(mNextPage, mDelayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNextPage);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
