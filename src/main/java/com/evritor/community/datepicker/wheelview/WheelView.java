/*
 * Draws a vertical picker of adapter texts around a centre row and turns vertical drags into index
 * steps. Move events add up in mOffset; each half-row of drift becomes a one-item step through
 * setCurrentItem, and the remainder shifts the drawn rows so the text follows the finger. onDraw
 * reads the same row height, index and offset to place the rows, and release resets the offset.
 * Listeners hear only touch start and end, never index changes.
 */
package com.evritor.community.datepicker.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.evritor.community.datepicker.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel: the current item sits in the middle, the neighbours above and below; dragging
 * moves the current item one row per item height.
 */
public class WheelView extends View {

    private ArrayWheelAdapter<?> mAdapter;
    private int mCurrentItem;
    private int mVisibleItems = 5;
    private boolean mCyclic;
    private boolean mDrawShadows = true;
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLastY;
    /**
     * Pixel drift of the drag not yet turned into item steps; added to every row's y in onDraw and
     * reset to 0 on release.
     */
    private float mOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        mAdapter = adapter;
        mCurrentItem = 0;
        // Row height, and so the measured height, depends on the adapter's text size.
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void setDrawShadows(boolean drawShadows) {
        mDrawShadows = drawShadows;
        invalidate();
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        if (mCyclic) {
            // Wraps into 0..count-1 even for negatives: index -1 with 12 items gives (-1 + 12) %
            // 12 = 11.
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(count - 1, index));
        }
        mCurrentItem = index;
        invalidate();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    private int getCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private float getItemHeight() {
        int size = mAdapter == null ? 18 : mAdapter.getTextSize();
        // A row is twice the text size in pixels: 18 sp at a scaled density of 2 gives 36 px text
        // and a 72 px row.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()) * 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for room for mVisibleItems rows, e.g. 5 × 72 = 360 px; resolveSize lets the
        // parent's exact or at-most spec override it.
        int height = (int) (getItemHeight() * mVisibleItems);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        mPaint.setTextSize(itemHeight / 2f);
        // One extra row on each side is drawn so rows sliding in from the edges appear during a
        // drag; 5 visible items draw i = -3..3.
        int half = mVisibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            if (mCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight + mOffset;
            // setColor also resets alpha, so it runs on every pass to undo the dimming left by the
            // previous row.
            mPaint.setColor(mAdapter.getTextColor());
            if (mDrawShadows && i != 0) {
                mPaint.setAlpha(110);
            }
            // Subtracting the mean of descent and ascent centres the glyphs vertically on y
            // instead of using y as the baseline.
            canvas.drawText(String.valueOf(mAdapter.getItemText(index)), getWidth() / 2f,
                    y - (mPaint.descent() + mPaint.ascent()) / 2f, mPaint);
        }
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, mPaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCount() == 0) {
            // Returning false refuses the gesture, so no later events of it arrive and no listener
            // is called.
            return false;
        }
        float itemHeight = getItemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                for (OnWheelScrollListener listener : mScrollingListeners) {
                    listener.onScrollingStarted(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // Dragging down past half a row steps to the previous item and removes one row
                // from the offset: a 100 px drag with 72 px rows gives index − 1 and offset 28.
                // Without cycling the loop stops at item 0, so the offset keeps growing and the
                // rows follow the finger past the end.
                while (mOffset > itemHeight / 2f && (mCyclic || mCurrentItem > 0)) {
                    setCurrentItem(mCurrentItem - 1);
                    mOffset -= itemHeight;
                }
                while (mOffset < -itemHeight / 2f && (mCyclic || mCurrentItem < getCount() - 1)) {
                    setCurrentItem(mCurrentItem + 1);
                    mOffset += itemHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release drops any partial drag, so the wheel snaps straight onto the current
                // item.
                mOffset = 0;
                invalidate();
                for (OnWheelScrollListener listener : mScrollingListeners) {
                    listener.onScrollingFinished(this);
                }
                break;
        }
        return true;
    }
}
