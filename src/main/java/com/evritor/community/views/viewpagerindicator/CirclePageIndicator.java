/*
 * Draws one circle per page of the pager's adapter and a filled circle over the current page. It
 * listens to the pager: without snap, onPageScrolled stores the page and the scroll fraction, so
 * the fill slides between circles during a swipe. With snap, only onPageSelected moves the fill.
 * onDraw reads the adapter count each frame and draws nothing until a pager with an adapter is
 * set.
 */
package com.evritor.community.views.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.ixdatec.community.office.R;

/**
 * A row of circles under a pager, the current page's circle filled. With snap on, the fill
 * jumps to a page when it is selected instead of following the swipe.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint mPaintPage = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private ViewPager mViewPager;
    private boolean mSnap;
    private int mCurrentPage;
    private float mPageOffset;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Radius is 4 dp; centres sit three radii apart, leaving one radius of gap between
        // circles.
        mRadius = 4 * getResources().getDisplayMetrics().density;
        mPaintPage.setColor(getResources().getColor(R.color.indicator_normal));
        mPaintFill.setColor(getResources().getColor(R.color.indicator_selected));
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        mCurrentPage = viewPager.getCurrentItem();
        invalidate();
    }

    public void setSnap(boolean snap) {
        mSnap = snap;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // One diameter plus padding; the extra pixel makes up for the fraction the int cast drops.
        int height = (int) (mRadius * 2 + getPaddingTop() + getPaddingBottom() + 1);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        int count = mViewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        float step = mRadius * 3;
        // This centres the row: width 200, radius 8 and 3 pages give step 24 and left (200 − 48) /
        // 2 = 76, so centres fall at 76, 100 and 124.
        float left = (getWidth() - step * (count - 1)) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * step, cy, mRadius, mPaintPage);
        }
        // An offset of 0.5 from page 1 puts the fill halfway between circles 1 and 2.
        float fill = mSnap ? mCurrentPage : mCurrentPage + mPageOffset;
        canvas.drawCircle(left + fill * step, cy, mRadius, mPaintFill);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // With snap on, scroll events are ignored so the fill moves only on selection.
        if (!mSnap) {
            mCurrentPage = position;
            mPageOffset = positionOffset;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        // The offset is reset so the fill sits exactly on the selected circle.
        mPageOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
