/*
 * Lists the three sort titles from TITLES for a dropdown, reusing recycled rows.
 */
package com.evritor.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdatec.community.office.R;

/**
 * The food sort orders of the sort pop menu, in the order of FoodListElement's sort types
 * (price, rating, sales): item position + 1 is the sort type.
 */
public class FoodSortTypeAdapter extends BaseAdapter {
    /**
     * Row order follows array order, so position 0 is the price title.
     */
    private static final int[] TITLES = {R.string.food_tab_price, R.string.food_tab_rating, R.string.food_tab_sales};
    private final Context mContext;

    public FoodSortTypeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the resolved text, while getView passes the resource id to setText; both show
        // the same string.
        return mContext.getString(TITLES[position]);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item layout's root must be a TextView, because the recycled or inflated view is cast
        // to one directly.
        TextView textView = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_food_sort_type, parent, false));
        textView.setText(TITLES[position]);
        return textView;
    }
}
