/*
 * Builds three equal-width text tabs in a row from string resources and keeps one of them marked
 * as checked. A tap checks that tab, then passes its index to the listener if one is set.
 * setChecked called from code only updates the look and never calls the listener. The first tab is
 * checked at construction.
 */
package com.evritor.community.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdatec.community.office.R;

/**
 * The food tab strip: three titled tabs (the orders of the product list), one checked; a tap checks it and tells the listener.
 */
public class FoodTabView extends LinearLayout {

    public interface OnTabChoseListener {
        void OnTabChose(int index);
    }

    private static final int[] TITLES = {R.string.food_tab_price, R.string.food_tab_rating, R.string.food_tab_sales};

    private OnTabChoseListener mListener;

    public FoodTabView(Context context) {
        this(context, null);
    }

    public FoodTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TITLES.length; i++) {
            TextView tab = new TextView(context);
            tab.setText(TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            // Copied into a final local so each click listener keeps its own index.
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setChecked(index);
                    if (mListener != null) {
                        mListener.OnTabChose(index);
                    }
                }
            });
            // Zero width with weight 1 splits the row evenly among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setChecked(0);
    }

    public void setOnTabChoseListener(OnTabChoseListener listener) {
        mListener = listener;
    }

    public void setChecked(int index) {
        // Every child is cast to TextView, which holds while only the constructor adds children.
        // An index outside 0..2 leaves no tab checked.
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == index);
            tab.setTextColor(getResources().getColor(i == index ? R.color.tab_text_selected : R.color.tab_text_normal));
        }
    }
}
