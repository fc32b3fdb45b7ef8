/*
 * Built through its Builder, which collects a colour resource and a height in pixels. The
 * decoration reserves that height below every item and paints it with the colour, so each item
 * gets a divider, the last one included.
 */
package com.evritor.community.adapter.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a horizontal divider of one colour and height under every item of a vertical list.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mSize;

    private HorizontalDividerItemDecoration(Builder builder) {
        // The colour resource is resolved once here, so the Builder's context is only needed until
        // build.
        mPaint.setColor(ContextCompat.getColor(builder.mContext, builder.mColorRes));
        mSize = builder.mSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set; e.g. size 2 adds 2 px under each item.
        outRect.set(0, 0, 0, mSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Drawing starts at the child's bottom edge, exactly where the reserved space begins,
            // so the rectangle fills that gap: a child ending at 100 gets 100 to 102 with the
            // default size.
            int top = child.getBottom();
            c.drawRect(child.getLeft(), top, child.getRight(), top + mSize, mPaint);
        }
    }

    public static class Builder {
        private final Context mContext;
        private int mColorRes = android.R.color.darker_gray;
        private int mSize = 2;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * @param colorRes a colour resource id
         */
        public Builder color(int colorRes) {
            mColorRes = colorRes;
            return this;
        }

        /**
         * @param size the divider height in pixels
         */
        public Builder size(int size) {
            mSize = size;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
