/*
 * Binds PersonalFragment fields to views found by id in the source view, and gives the loading
 * status view a debounced click that calls reload. unbind nulls each field, removes that listener
 * and clears the target, and throws if run a second time.
 */
package com.evritor.community.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

public class PersonalFragment_ViewBinding<T extends PersonalFragment> implements Unbinder {
  protected T target;

  /**
   * Stored only so unbind can detach the click listener set below.
   */
  private View viewLayoutLoadingStatus;

  @UiThread
  public PersonalFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    viewLayoutLoadingStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    target.uiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'uiContainer'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // The phone field is filled from the view with id tv_title.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLoadStateView = null;
    target.uiContainer = null;
    target.mRecyclerView = null;
    target.tvPhone = null;

    // Detaching the listener drops the anonymous class's reference to the fragment.
    viewLayoutLoadingStatus.setOnClickListener(null);
    viewLayoutLoadingStatus = null;

    this.target = null;
  }
}
