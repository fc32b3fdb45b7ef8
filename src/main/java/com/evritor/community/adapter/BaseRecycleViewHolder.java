/*
 * Shared RecyclerView holder type, letting one adapter return different row holders under a single
 * generic type.
 */
package com.evritor.community.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Common base of the list holders; the holders find their own views in their constructors.
 */
public class BaseRecycleViewHolder extends RecyclerView.ViewHolder {

    public BaseRecycleViewHolder(View itemView) {
        super(itemView);
    }
}
