/*
 * Holds the item array plus the text colour and size that WheelView reads to draw and measure its
 * rows; the array is kept as given, not copied.
 */
package com.evritor.community.datepicker.wheelview.adapter;

import android.content.Context;
import android.graphics.Color;

/**
 * Gives a wheel its items from an array; each item shows as its toString(). T is the type the
 * items are read back as.
 */
public class ArrayWheelAdapter<T> {

    private final Context mContext;
    private final Object[] mItems;
    private int mTextColor = Color.DKGRAY;
    /**
     * In sp; WheelView makes each row twice this size.
     */
    private int mTextSize = 18;

    public ArrayWheelAdapter(Context context, Object[] items) {
        mContext = context;
        mItems = items;
    }

    public int getItemsCount() {
        return mItems.length;
    }

    public CharSequence getItemText(int index) {
        // Out-of-range indexes give null and null items give an empty string.
        if (index >= 0 && index < mItems.length) {
            Object item = mItems[index];
            return item == null ? "" : item.toString();
        }
        return null;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
    }

    /**
     * Text size in sp.
     */
    public int getTextSize() {
        return mTextSize;
    }

    public void setTextSize(int textSize) {
        mTextSize = textSize;
    }
}
