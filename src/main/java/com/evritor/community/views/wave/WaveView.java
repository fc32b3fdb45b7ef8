/*
 * Draws a circular ball with water rising from its bottom, the water's top edge drawn as a wave.
 * setProgress clamps a percentage and asks for a redraw. onDraw clips the canvas to the largest
 * centred circle, paints the ball, then paints a wave-topped shape whose height follows the
 * percentage. The two Path fields are reset and rebuilt on every draw rather than allocated there.
 */
package com.evritor.community.views.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.ixdatec.community.office.R;

/**
 * A ball filled with water up to the given percentage, its surface drawn as a wave.
 */
public class WaveView extends View {

    private final Paint mBallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mWaterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mWater = new Path();
    private final Path mClip = new Path();
    private int mProgress;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBallPaint.setColor(getResources().getColor(R.color.wave_ball));
        mWaterPaint.setColor(getResources().getColor(R.color.wave_water));
    }

    public void setProgress(int progress) {
        // Clamped to 0..100, so 150 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float r = Math.min(w, h) / 2f;
        mClip.reset();
        mClip.addCircle(w / 2f, h / 2f, r, Path.Direction.CW);
        // The save/restore pair keeps the circular clip from reaching any drawing done after this
        // method.
        canvas.save();
        canvas.clipPath(mClip);
        canvas.drawCircle(w / 2f, h / 2f, r, mBallPaint);
        // The water line is measured from the top: with h = 200 and progress 25, level = 200 - 50
        // = 150.
        float level = h - h * mProgress / 100f;
        float amplitude = h / 30f;
        mWater.reset();
        mWater.moveTo(0, level);
        // Four quadratic arcs, each a quarter of the width, with control points alternately
        // amplitude above and below the level, give two crests and two troughs. The shape is then
        // closed along the bottom, and the clip trims it to the circle.
        for (int i = 0; i < 4; i++) {
            float x0 = w * i / 4f;
            mWater.quadTo(x0 + w / 8f, level + (i % 2 == 0 ? -amplitude : amplitude), x0 + w / 4f, level);
        }
        mWater.lineTo(w, h);
        mWater.lineTo(0, h);
        mWater.close();
        canvas.drawPath(mWater, mWaterPaint);
        canvas.restore();
    }
}
