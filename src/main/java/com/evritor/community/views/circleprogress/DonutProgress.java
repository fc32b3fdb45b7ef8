/*
 * Draws a progress ring: a full ring in one colour, then an arc in a second colour whose sweep is
 * progress as a share of the maximum, then the whole-number percentage centred inside. The setters
 * store the max, progress and start angle and call invalidate, so onDraw reads the new values on
 * the next frame. Stroke width and text size scale with screen density, so the ring looks the same
 * on every screen.
 */
package com.evritor.community.views.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixdatec.community.office.R;

/**
 * A ring that fills clockwise from its starting degree as the progress nears the maximum, with
 * the percentage written in its middle.
 */
public class DonutProgress extends View {

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDonePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mMax = 100;
    private int mProgress;
    private int mStartingDegree;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 4 dp turned into pixels (12 px at density 3), and both ring paints share
        // it so the arc lies exactly over the track.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(stroke);
        mRingPaint.setColor(getResources().getColor(R.color.indicator_normal));
        mDonePaint.setStyle(Paint.Style.STROKE);
        mDonePaint.setStrokeWidth(stroke);
        mDonePaint.setColor(getResources().getColor(R.color.indicator_selected));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setColor(getResources().getColor(R.color.indicator_selected));
    }

    public void setMax(int max) {
        // A zero or negative max is ignored, which keeps the divisor in onDraw above zero.
        if (max > 0) {
            mMax = max;
            invalidate();
        }
    }

    public void setStartingDegree(int startingDegree) {
        mStartingDegree = startingDegree;
        invalidate();
    }

    public void setProgress(int progress) {
        // Values above the max are cut down to it, so the arc never sweeps past a full circle; 150
        // with max 100 stores 100.
        mProgress = Math.min(progress, mMax);
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so the bounds are inset by the stroke width to keep the
        // drawn edge inside the view.
        float inset = mRingPaint.getStrokeWidth();
        mRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(mRect, 0, 360, false, mRingPaint);
        // The sweep is 360 times progress over max, in float; progress 25 of 100 gives 90 degrees,
        // drawn clockwise from mStartingDegree, where 0 is the three o'clock point on an Android
        // canvas.
        canvas.drawArc(mRect, mStartingDegree, 360f * mProgress / mMax, false, mDonePaint);
        // Ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // far enough to centre the glyphs on the view's middle.
        float y = getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        // Integer division truncates, so progress 2 of 3 shows 66%.
        canvas.drawText(mProgress * 100 / mMax + "%", getWidth() / 2f, y, mTextPaint);
    }
}
