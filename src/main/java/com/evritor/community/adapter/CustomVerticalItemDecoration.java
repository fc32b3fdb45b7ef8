/*
 * Reserves mHeight pixels below each row and paints that gap with the divider color.
 */
package com.evritor.community.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixdatec.community.office.R;

/**
 * Draws a divider of the given height (in px) under every row of a vertical list.
 */
public class CustomVerticalItemDecoration extends RecyclerView.ItemDecoration {
    private final int mHeight;
    private final Paint mPaint = new Paint();

    public CustomVerticalItemDecoration(Context context, int height) {
        mHeight = height;
        mPaint.setColor(ContextCompat.getColor(context, R.color.passcode_divider));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so rows are pushed apart by mHeight and nothing is added
        // above the first row.
        outRect.set(0, 0, 0, mHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            // Example: with a height of 2 and a child bottom at 100, the rect spans 100 to 102,
            // inside the reserved gap, from the list's left padding edge to its right one.
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }
}
