/*
 * Keeps a cover bitmap the size of the view, built lazily in onDraw once the view has a size, and
 * draws it over whatever is behind the view. Finger moves draw the touch path onto the cover with
 * a clearing paint, which makes those pixels transparent. On lift, report counts the transparent
 * pixels and passes the percentage to the listener. Past 60 percent the whole cover is cleared
 * once and completion is reported.
 */
package com.evritor.community.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A scratch card cover: a grey layer (with an optional watermark picture) that the finger rubs
 * away, showing what lies under the view. It reports the share rubbed away, and completion once
 * more than 60 percent is gone.
 */
public class ScratchView extends View {

    public interface EraseStatusListener {
        void onProgress(int percent);

        void onCompleted(View view);
    }

    /**
     * CLEAR mode makes the stroke set pixels to transparent instead of painting them. Round caps
     * and joins give a smooth, rounded trail.
     */
    private final Paint mEraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private Bitmap mCover;
    private Canvas mCoverCanvas;
    private int mWatermarkRes;
    private EraseStatusListener mListener;
    /**
     * Set once completion has fired; nothing in this class sets it back.
     */
    private boolean mCompleted;

    public ScratchView(Context context) {
        this(context, null);
    }

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEraser.setStyle(Paint.Style.STROKE);
        mEraser.setStrokeCap(Paint.Cap.ROUND);
        mEraser.setStrokeJoin(Paint.Join.ROUND);
        mEraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mEraser.setStrokeWidth(60);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setWatermark(int resId) {
        mWatermarkRes = resId;
        // Dropping the cover makes the next onDraw rebuild it with the new picture, which also
        // restores any scratched area.
        mCover = null;
        invalidate();
    }

    public void setEraserSize(float size) {
        mEraser.setStrokeWidth(size);
    }

    public void setEraseStatusListener(EraseStatusListener listener) {
        mListener = listener;
    }

    private void makeCover() {
        mCover = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        mCoverCanvas = new Canvas(mCover);
        mCoverCanvas.drawColor(Color.LTGRAY);
        if (mWatermarkRes != 0) {
            Bitmap mark = BitmapFactory.decodeResource(getResources(), mWatermarkRes);
            if (mark != null) {
                // The watermark is stretched to the view's full size, so its aspect ratio is not
                // kept.
                mCoverCanvas.drawBitmap(Bitmap.createScaledBitmap(mark, getWidth(), getHeight(), true), 0, 0, null);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // No bitmap can be made until layout gives the view a size, so drawing waits for one.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (mCover == null) {
            makeCover();
        }
        canvas.drawBitmap(mCover, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCover == null) {
            // Touches are still consumed before the cover exists, but nothing is erased.
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPath.reset();
                mPath.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                mPath.lineTo(event.getX(), event.getY());
                // The path grows from the last down point and is drawn again in full on each move.
                mCoverCanvas.drawPath(mPath, mEraser);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                report();
                break;
            default:
                break;
        }
        return true;
    }

    private void report() {
        int w = mCover.getWidth();
        int h = mCover.getHeight();
        int[] pixels = new int[w * h];
        mCover.getPixels(pixels, 0, w, 0, 0, w, h);
        int cleared = 0;
        for (int pixel : pixels) {
            if (Color.alpha(pixel) == 0) {
                cleared++;
            }
        }
        // The product is computed as a long so large covers cannot overflow an int. For example,
        // 2000 clear pixels out of 8000 gives 25.
        int percent = (int) (cleared * 100L / pixels.length);
        if (mListener != null) {
            mListener.onProgress(percent);
        }
        // The test is strictly over 60, so exactly 60 percent does not complete. The mCompleted
        // check makes completion fire only once.
        if (percent > 60 && !mCompleted) {
            mCompleted = true;
            mCover.eraseColor(Color.TRANSPARENT);
            invalidate();
            if (mListener != null) {
                mListener.onCompleted(this);
            }
        }
    }
}
