/*
 * A LinearLayout holding one RecyclerView built in code and laid out horizontally from left to
 * right. bindData fills it with the business entries of a ServiceBusinessInfo.
 */
package com.evritor.home.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.evritor.community.supero.data.ServiceBusinessInfo;
import com.evritor.home.adapter.BusinessServiceAdapter;

import java.util.ArrayList;

/**
 * The 云管家 row of a service list: the businesses side by side in a horizontal list.
 */
public class BusinessServiceLayoutView extends LinearLayout {

    private final RecyclerView mRecyclerView;

    public BusinessServiceLayoutView(Context context) {
        this(context, null);
    }

    public BusinessServiceLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void bindData(ServiceBusinessInfo info) {
        // Each call sets a new adapter over a copy of the list, so later changes to info's list do
        // not reach the shown rows. info and its list must not be null, because the ArrayList copy
        // throws on null.
        mRecyclerView.setAdapter(new BusinessServiceAdapter(getContext(),
                new ArrayList<ServiceBusinessInfo.BusinessDetailInfo>(info.getBusinessList())));
    }
}
