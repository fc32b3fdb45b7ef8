/*
 * Binds views from a source view hierarchy into fields of a WelfareFlatActivity and sends clicks
 * on five of those views to its onClick method. The constructor looks up each view by id and fails
 * at once if a required view is missing or has the wrong type. It also keeps each clicked view so
 * that unbind can detach its listener. unbind works once: it nulls the target's view fields,
 * removes the five listeners and drops the target, so a second call throws.
 */
package com.evritor.community.goodwelfare.flat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.ixdatec.community.office.R;

/**
 * Generic in T so that the same binding code serves any subclass of WelfareFlatActivity.
 */
public class WelfareFlatActivity_ViewBinding<T extends WelfareFlatActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means the bindings are already
     * cleared.
     */
    protected T target;

    /**
     * These five views are kept only so that unbind can remove their click listeners.
     */
    private View view2131755049;
    private View view2131755060;
    private View view2131756488;
    private View view2131756491;
    private View view2131755990;

    @UiThread
    public WelfareFlatActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the error message when the id is missing from the
        // source view.
        view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop' and method 'onClick'");
        // castView checks that the found view really is an ImageView before it is stored in the
        // field.
        target.mImgBackActionBarTop = Utils.castView(view, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop'", ImageView.class);
        view2131755049 = view;
        // The debouncing listener ignores rapid repeat clicks; all five click views go to the same
        // target.onClick, which must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTitleActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'mTvTitleActionBarTop'", TextView.class);
        target.mIvArrawPosition = Utils.findRequiredViewAsType(source, R.id.iv_arraw_position, "field 'mIvArrawPosition'", ImageView.class);
        target.mIvArrawRentalPrice = Utils.findRequiredViewAsType(source, R.id.iv_arraw_rental_price, "field 'mIvArrawRentalPrice'", ImageView.class);
        target.mIvArrawMoreFilter = Utils.findRequiredViewAsType(source, R.id.iv_arraw_more_filter, "field 'mIvArrawMoreFilter'", ImageView.class);
        target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
        target.mTvRentalPrice = Utils.findRequiredViewAsType(source, R.id.tv_rental_price, "field 'mTvRentalPrice'", TextView.class);
        target.mTvDetailFliter = Utils.findRequiredViewAsType(source, R.id.tv_detail_fliter, "field 'mTvDetailFliter'", TextView.class);
        target.mLlFilterContainer = Utils.findRequiredViewAsType(source, R.id.ll_filter_container, "field 'mLlFilterContainer'", LinearLayout.class);
        // The loading status view is both a field and a click target, so it is found once and then
        // used for both.
        view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLayoutLoadingStatus' and method 'onClick'");
        target.mLayoutLoadingStatus = Utils.castView(view, R.id.layout_loading_status, "field 'mLayoutLoadingStatus'", LoadStateView.class);
        view2131755060 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mListviewPullToRefresh = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'mListviewPullToRefresh'", PullToRefreshRecyclerView.class);
        target.mLayoutUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mLayoutUiContainer'", RelativeLayout.class);
        // These three rows get no field; only their click listeners are bound.
        view = Utils.findRequiredView(source, R.id.rl_position, "method 'onClick'");
        view2131756488 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_rental_price, "method 'onClick'");
        view2131756491 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_detail_fliter, "method 'onClick'");
        view2131755990 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields leaves the activity holding no references to the views after unbind.
        target.mImgBackActionBarTop = null;
        target.mTvTitleActionBarTop = null;
        target.mIvArrawPosition = null;
        target.mIvArrawRentalPrice = null;
        target.mIvArrawMoreFilter = null;
        target.mTvPosition = null;
        target.mTvRentalPrice = null;
        target.mTvDetailFliter = null;
        target.mLlFilterContainer = null;
        target.mLayoutLoadingStatus = null;
        target.mListviewPullToRefresh = null;
        target.mLayoutUiContainer = null;

        // Removing the listeners stops these views from calling back into the target after unbind.
        view2131755049.setOnClickListener(null);
        view2131755049 = null;
        view2131755060.setOnClickListener(null);
        view2131755060 = null;
        view2131756488.setOnClickListener(null);
        view2131756488 = null;
        view2131756491.setOnClickListener(null);
        view2131756491 = null;
        view2131755990.setOnClickListener(null);
        view2131755990 = null;

        // Clearing target last makes any later unbind call hit the guard above.
        this.target = null;
    }
}
