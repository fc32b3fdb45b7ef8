/*
 * Lays out one row per item in a vertical LinearLayout inside a ScrollView, with one blank row
 * above and one below so the first and last items can reach the middle row. The view's height is
 * forced to three rows, so a scroll of index * row height puts that item in the middle. On finger
 * lift the scroll position is rounded to the nearest item, clamped, scrolled to smoothly,
 * highlighted and reported. setSeletion does the same from code without reporting.
 */
package com.evritor.community.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A short vertical wheel of text items, three rows high: the middle row is the selection.
 * When the finger lets go the wheel snaps to the nearest item and reports it.
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    /**
     * Number of blank rows on each side; child i of mViews shows item i - OFFSET.
     */
    private static final int OFFSET = 1;

    private final LinearLayout mViews;
    private final List<String> mItems = new ArrayList<>();
    private final int mItemHeight;
    private int mSelectedIndex;
    private OnWheelViewListener mListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        // This is 40 dp in pixels, so at density 2 a row is 80 px.
        mItemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        mViews = new LinearLayout(context);
        mViews.setOrientation(LinearLayout.VERTICAL);
        addView(mViews);
    }

    public void setItems(List<String> items) {
        mItems.clear();
        // Items are copied, so later changes to the caller's list do not show in the wheel.
        mItems.addAll(items);
        mViews.removeAllViews();
        for (int i = 0; i < OFFSET; i++) {
            mViews.addView(createRow(""));
        }
        for (String item : items) {
            mViews.addView(createRow(item));
        }
        for (int i = 0; i < OFFSET; i++) {
            mViews.addView(createRow(""));
        }
        mark();
    }

    private TextView createRow(String text) {
        TextView row = new TextView(getContext());
        row.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, mItemHeight));
        row.setGravity(Gravity.CENTER);
        row.setText(text);
        return row;
    }

    public void setSeletion(int position) {
        mSelectedIndex = position;
        // Posted so the scroll runs after the current work, such as laying out rows that were just
        // added.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, mSelectedIndex * mItemHeight);
            }
        });
        mark();
    }

    public int getSeletedIndex() {
        return mSelectedIndex;
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mItemHeight * (OFFSET * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && !mItems.isEmpty()) {
            // With 80 px rows, a scroll of 130 gives 1.625, which rounds to 2. The wheel then
            // settles at 160 and item 2 is selected.
            int index = Math.round(getScrollY() / (float) mItemHeight);
            // Clamped to 0..size-1 so mItems.get cannot fail.
            index = Math.max(0, Math.min(mItems.size() - 1, index));
            mSelectedIndex = index;
            smoothScrollTo(0, index * mItemHeight);
            mark();
            if (mListener != null) {
                mListener.onSelected(index, mItems.get(index));
            }
        }
        return handled;
    }

    private void mark() {
        for (int i = 0; i < mViews.getChildCount(); i++) {
            TextView row = (TextView) mViews.getChildAt(i);
            // Only the row whose item index matches the selection gets the selected colour. The
            // blank rows map to -1 and to the item count.
            row.setTextColor(getResources().getColor(i - OFFSET == mSelectedIndex ? R.color.tab_text_selected : R.color.tab_text_normal));
        }
    }
}
