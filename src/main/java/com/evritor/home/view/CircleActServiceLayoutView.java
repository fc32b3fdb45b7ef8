/*
 * A LinearLayout wrapping one code-built RecyclerView scrolled sideways from left to right.
 * bindData fills it with the circle activity entries of a ServiceCircleActListInfo.
 */
package com.evritor.home.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.evritor.community.supero.data.ServiceCircleActListInfo;
import com.evritor.home.adapter.CircleActServiceAdapter;

import java.util.ArrayList;

/**
 * The circle activities row of the circle list: the activities side by side in a horizontal list.
 */
public class CircleActServiceLayoutView extends LinearLayout {

    private final RecyclerView mRecyclerView;

    public CircleActServiceLayoutView(Context context) {
        this(context, null);
    }

    public CircleActServiceLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void bindData(ServiceCircleActListInfo info) {
        // Every bind replaces the adapter with one over a fresh copy of the list, so edits to
        // info's list afterwards are not shown. A null info or list throws here.
        mRecyclerView.setAdapter(new CircleActServiceAdapter(getContext(),
                new ArrayList<ServiceCircleActListInfo.CircleActDetailInfo>(info.getCircleActList())));
    }
}
