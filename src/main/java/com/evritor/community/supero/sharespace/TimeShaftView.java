/*
 * Draws a horizontal timeline of hour labels with one vertical tick per label. Filled blocks mark
 * booked spans and a translucent grey block marks an overdue span. setTitles picks the visible
 * hours, addUsed adds booked spans and setOverdue sets the overdue span. Each span is {startIndex,
 * length} in tick units, with ticks space pixels apart. Padding and sizes are captured once on the
 * first draw, and each draw rebuilds usedAreas from the current spans.
 */
package com.evritor.community.supero.sharespace;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evritor.community.app.MyApplication;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TimeShaftView extends View implements View.OnTouchListener {
    private static final String TAG = "TimeShaftView";

    /**
     * Twenty-five labels indexed by hour, so setTitles(start, count) needs start + count of at
     * most 25.
     */
    private String[] AllTitles = {"0 AM", "1 AM", "2 AM", "3 AM",
            "4 AM", "5 AM", "6 AM", "7 AM", "8 AM", "9 AM", "10 AM", "11 AM",
            "12 AM", "13 PM", "14 PM", "15 PM", "16 PM", "17 PM", "18 PM",
            "19 PM", "20 PM", "21 PM", "22 PM", "23 PM", "24 PM"};
    private String[] titles = {"0 AM"};
    private List<int[]> used = new ArrayList<>();
    private List<RectF> usedAreas = new ArrayList<>();

    private int textSize = Utils.dp2px(MyApplication.getInstance(), 12);
    private int space = Utils.dp2px(MyApplication.getInstance(), 100);

    private int textMarginTop = Utils.dp2px(MyApplication.getInstance(), 20);

    private int LineMarginTop = Utils.dp2px(MyApplication.getInstance(), 15);

    private int paddingTop, paddingLeft;
    private int width, height;
    private Paint mPaint;
    private int paddingRight;
    private boolean isFirst = true;
    private int lineColor = Color.parseColor("#000000"), lightTitleColor = Color.parseColor("#fa8201"), titleColor = Color.parseColor("#666666");
    private RectF usedRect;
    private Rect titleBounds;
    public int[] overdue;
    private int usedStrokeColor = Color.parseColor("#f3928a");
    private int overdueColor = Color.parseColor("#44c7c7c7");

    /**
     * For example, setTitles(8, 5) shows "8 AM" through "12 AM". Call it before the first draw,
     * because onDraw copies titles.length into lineNumber only once.
     */
    public void setTitles(int start, int count) {
        titles = new String[count];
        System.arraycopy(AllTitles, start, titles, 0, count);
        LogUtils.i(TAG, "设置时段" + Arrays.toString(titles));
    }

    public TimeShaftView(Context context) {
        this(context, null);
    }

    public TimeShaftView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public TimeShaftView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
        initTimeSectionPicker();
    }

    private void initTimeSectionPicker() {

        mPaint = new Paint();
        mPaint.setAntiAlias(true);//设置是否抗锯齿
        mPaint.setTextSize(textSize);
        mPaint.setStyle(Paint.Style.STROKE);

        titleBounds = new Rect();
        // Measured from "0 AM" at construction and reused for every label's offset; later titles
        // are not re-measured.
        mPaint.getTextBounds(titles[0], 0, titles[0].length(), titleBounds);
        startPoint = new Point();
        endPoint = new Point();
        usedRect = new RectF();

    }


    public void setOverdue(int[] overdue) {
        this.overdue = overdue;
        postInvalidate();
    }

    public void addUsed(int[] used) {
        this.used.add(used);
        postInvalidate();
    }

    /**
     * Returns the live list, so edits made through it are not redrawn until something else
     * invalidates the view.
     */
    public List<int[]> getUsed() {
        return used;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            // n labels need n - 1 gaps, so 5 labels ask for 4 × space plus padding, which puts the
            // first and last ticks at the content edges.
            width = titles.length * space - space + getPaddingLeft() + getPaddingRight();
        }

        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            // Raw pixels, not dp.
            height = 61;
        }

        setMeasuredDimension(width, height);
    }


    private Point startPoint;
    private Point endPoint;
    private int lineNumber;
    private int bookStart = -1;
    private int bookCount = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isFirst) {
            paddingTop = getPaddingTop();
            paddingLeft = getPaddingLeft();
            paddingRight = getPaddingRight();
            int paddingBottom = getPaddingBottom();
            lineNumber = titles.length;

            width = getWidth() - paddingLeft - paddingRight;
            height = getHeight() - paddingTop - paddingBottom;
            // Zero-width rect over the lower half of the content; each span rect below widens it
            // by space per tick.
            usedRect.set(paddingLeft, paddingTop + height / 2, paddingLeft, paddingTop + height);
            isFirst = false;
        }

        mPaint.setColor(lineColor);
        for (int i = 0; i < lineNumber; i++) {
            startPoint.set((paddingLeft + space * i), height - offset);
            endPoint.set((paddingLeft + space * i), LineMarginTop);
            canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, mPaint);
        }

        mPaint.setColor(lineColor);
        // The baseline extends 15dp left of the first tick and 50dp past the content width.
        startPoint.set(paddingLeft - Utils.dp2px(MyApplication.getInstance(), 15), height - offset);
        endPoint.set(paddingLeft + width + Utils.dp2px(MyApplication.getInstance(), 50), height - offset);
        canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, mPaint);

        mPaint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < lineNumber; i++) {
            // Highlights labels from bookStart through bookStart + bookCount inclusive. With the
            // defaults -1 and 0 only index -1 qualifies, so no label is lit.
            if (i >= bookStart && i <= bookStart + bookCount) {
                mPaint.setColor(lightTitleColor);
            } else {
                mPaint.setColor(titleColor);
            }
            // Each label is shifted left by half the measured label width and right by a fifth of
            // the tick spacing.
            canvas.drawText(titles[i], paddingLeft - titleBounds.width() * 0.5f + space * i + space / 5, textMarginTop, mPaint);
        }


        RectF rectF;
        usedAreas.clear();
        for (int[] area : used) {
            // For example, {2, 3} spans from paddingLeft + 2 × space to paddingLeft + 5 × space.
            rectF = new RectF();
            // Each used entry is {start, length}. Here it offsets the rect horizontally by `space`
            // per unit, like the overdue range below.
            rectF.set(usedRect.left + space * area[0], usedRect.top, usedRect.right + space * (area[0] + area[1]), usedRect.bottom);
            usedAreas.add(rectF);
            drawUsedRect(rectF, canvas, mPaint);
        }
        // Drawn after the booked spans so its translucent fill lies over any overlap; overdue
        // needs at least two values.
        if (overdue != null) {
            rectF = new RectF();
            rectF.set(usedRect.left + space * overdue[0], usedRect.top, usedRect.right + space * (overdue[0] + overdue[1]), usedRect.bottom);
            usedAreas.add(rectF);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(overdueColor);
            canvas.drawRoundRect(rectF, 0, 0, mPaint);
        }
    }

    /**
     * Strokes, then fills in the same colour, which leaves the shared paint in FILL style.
     */
    private void drawUsedRect(RectF rectF, Canvas canvas, Paint mPaint) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(usedStrokeColor);
        canvas.drawRoundRect(rectF, 0, 0, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(usedStrokeColor);
        canvas.drawRoundRect(rectF, 0, 0, mPaint);

    }

    private int offset = 0;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves every touch to the view's default handling.
        return false;
    }
}
