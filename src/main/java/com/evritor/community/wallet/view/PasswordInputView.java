/*
 * An EditText limited to six characters that draws itself in place of its text: six outlined boxes
 * across the width and one filled dot per character entered. onDraw does not call the superclass,
 * so the typed text and cursor are never painted.
 */
package com.evritor.community.wallet.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The six boxes of a pay code: one dot per digit typed, the digits themselves never shown.
 */
public class PasswordInputView extends EditText {

    private static final int LENGTH = 6;

    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.WHITE);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setColor(Color.GRAY);
        mBoxPaint.setStrokeWidth(2);
        mDotPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The width is split evenly, so a 600 px view gives 100 px boxes. Each rectangle is inset
        // 1 px so the 2 px stroke stays inside the view.
        float boxWidth = (float) getWidth() / LENGTH;
        float height = getHeight();
        for (int i = 0; i < LENGTH; i++) {
            canvas.drawRect(i * boxWidth + 1, 1, (i + 1) * boxWidth - 1, height - 1, mBoxPaint);
        }
        // The radius is an eighth of the smaller box side: 100 by 80 boxes give a dot radius of
        // 10.
        float radius = Math.min(boxWidth, height) / 8;
        // length() counts the characters entered, which the filter caps at six, so at most six
        // dots are drawn.
        for (int i = 0; i < length(); i++) {
            canvas.drawCircle(i * boxWidth + boxWidth / 2, height / 2, radius, mDotPaint);
        }
    }
}
