/*
 * Connects ChooseBuildingIDActivity's annotated fields and click handlers to views found inside a
 * source view, and undoes that wiring in unbind. The constructor looks up each required view by id
 * and casts it to the field's type. For the back and save views it installs a
 * DebouncingOnClickListener that calls back() or save(). unbind clears the fields, detaches both
 * listeners and drops the target, and may run only once.
 */
package com.evritor.community.supero.elegant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdatec.community.office.R;

public class ChooseBuildingIDActivity_ViewBinding<T extends ChooseBuildingIDActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener it installed on this view.
     */
    private View view2131755049;
    private View view2131755109;

    @UiThread
    public ChooseBuildingIDActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the id is missing from the layout,
        // naming the field and method that depend on it.
        view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'back'");
        target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
        view2131755049 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before delegating to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.back();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save_action_bar_top, "field 'tvSave' and method 'save'");
        target.tvSave = Utils.castView(view, R.id.tv_save_action_bar_top, "field 'tvSave'", TextView.class);
        view2131755109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.save();
            }
        });
        target.mRecycyle = Utils.findRequiredViewAsType(source, R.id.recycyle_activity_choose_building_detail, "field 'mRecycyle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.imgBack = null;
        target.tvTitle = null;
        target.tvSave = null;
        target.mRecycyle = null;


        // Removing the listeners stops the views from calling into the activity after unbinding.
        view2131755049.setOnClickListener(null);
        view2131755049 = null;
        view2131755109.setOnClickListener(null);
        view2131755109 = null;
        this.target = null;
    }
}
