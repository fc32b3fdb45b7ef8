/*
 * Builds a numeric keypad of buttons in code and forwards each press to one listener. The
 * constructor lays the twelve keys out three per row in a vertical stack. Every button's click
 * goes through onKey, which sorts the key into insert, delete or clear. Presses made while no
 * listener is set are dropped.
 */
package com.evritor.community.wallet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixdatec.community.office.R;

/**
 * A number pad: rows 1-3, 4-6, 7-9 and clear, 0, delete. Each key is reported to the listener.
 */
public class XNumberKeyboardView extends LinearLayout {

    /**
     * Order matters: index 9 is the clear key and index 11 the delete key, so they land left and
     * right of 0 on the last row.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "C", "0", "<"};

    private IOnKeyboardListener mListener;

    public XNumberKeyboardView(Context context) {
        this(context, null);
    }

    public XNumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            // A new row starts at indices 0, 3, 6 and 9, so row is always set before the first
            // button is added to it.
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final String key = KEYS[i];
            Button button = new Button(context);
            // Clear and delete show their labels from resources, while digit keys show their own
            // character.
            button.setText(key.equals("C") ? context.getString(R.string.wallet_key_clear)
                    : key.equals("<") ? context.getString(R.string.wallet_key_delete) : key);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onKey(key);
                }
            });
            // Zero width with weight 1 shares each row's width equally among its three buttons.
            row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void onKey(String key) {
        if (mListener == null) {
            return;
        }
        if (key.equals("C")) {
            // Clear passes the literal "C". Digit keys pass the digit as a one-character string to
            // onInsertKeyEvent.
            mListener.onClearKeyEvent(key);
        } else if (key.equals("<")) {
            mListener.onDeleteKeyEvent();
        } else {
            mListener.onInsertKeyEvent(key);
        }
    }

    /**
     * Only one listener is kept: setting another replaces it, and null silences the keypad.
     */
    public void setIOnKeyboardListener(IOnKeyboardListener listener) {
        mListener = listener;
    }

    public interface IOnKeyboardListener {
        void onInsertKeyEvent(String text);

        void onDeleteKeyEvent();

        void onClearKeyEvent(String text);
    }
}
