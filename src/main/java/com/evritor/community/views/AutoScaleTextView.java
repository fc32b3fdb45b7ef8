/*
 * Measures normally, then lowers the paint's text size one pixel at a time until the text fits
 * between the paddings. It stops at half the last size set through setTextSize.
 */
package com.evritor.community.views;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line text view that shrinks its text until it fits the width, never below half the size
 * that was set.
 */
public class AutoScaleTextView extends TextView {

    private final Paint mMeasurePaint = new Paint();

    /**
     * Holds the pixel size from the last setTextSize call. The shrunk size goes straight to the
     * paint, so it never replaces this base.
     */
    private float mBaseSize;

    public AutoScaleTextView(Context context) {
        super(context);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        mBaseSize = getTextSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int available = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        if (available <= 0) {
            return;
        }
        String text = getText().toString();
        // With no base recorded yet, the current size becomes the base.
        if (mBaseSize == 0) {
            mBaseSize = getTextSize();
        }
        float size = mBaseSize;
        float min = size / 2;
        mMeasurePaint.set(getPaint());
        float fit = size;
        mMeasurePaint.setTextSize(fit);
        // Example: base 30 px gives a floor of 15. Text 210 px wide at size 30, in a 180 px space,
        // steps through 29, 28 and so on until it measures 180 or less, or until the size reaches
        // 15.
        while (fit > min && mMeasurePaint.measureText(text) > available) {
            fit -= 1;
            mMeasurePaint.setTextSize(fit);
        }
        if (fit != getPaint().getTextSize()) {
            getPaint().setTextSize(fit);
        }
    }
}
