/*
 * Property tab page: it reuses the wave-ball page's behaviour and supplies only its own layout,
 * fragment_propety, through getLayoutId.
 */
package com.evritor.community.home;

import android.view.View;
import android.widget.TextView;

import com.ixdatec.community.office.R;
import com.zhy.android.percent.support.PercentLinearLayout;

/**
 * 物业: the wave-ball page of {@link NewWaveBallFragment} with the row of property entries
 * (notice, repair, complain, apply for service, activities) over the balls.
 */
public class PropetyFragment extends NewWaveBallFragment {

    PercentLinearLayout container;
    View v_chart;
    View rtly_notice;
    View rtly_repair;
    View rtly_complain;
    View rl_service;
    TextView tv_repair;
    TextView tv_complain;
    TextView tv_notice;
    TextView tv_service;
    View rl_activity;
    TextView tv_activity;

    public static PropetyFragment newInstance(String title) {
        return new PropetyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_propety;
    }

    /** Loads the adverts and the scores again. */
    public void reload() {
        // Public entry point that only forwards to the base class's reLoad, so the loading itself
        // lives in NewWaveBallFragment.
        reLoad();
    }
}
