/*
 * Only hands the row view to BaseRecycleViewHolder; no view of the row is looked up or filled
 * here.
 */
package com.evritor.community.adapter;

import android.view.View;

/**
 * Holder of the end-of-list row (layout_foot_recyclerview); it shows a fixed text and binds no data.
 */
public class RecyclerViewFootViewHolder extends BaseRecycleViewHolder {

    public RecyclerViewFootViewHolder(View itemView) {
        super(itemView);
    }
}
