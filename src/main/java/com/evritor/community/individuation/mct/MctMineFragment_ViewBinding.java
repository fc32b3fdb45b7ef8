/*
 * Binds MctMineFragment's container, load state view, list, title text and message views, and
 * wires a click on the load state view to reload(); unbind clears all of it again.
 */
package com.evritor.community.individuation.mct;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

public class MctMineFragment_ViewBinding<T extends MctMineFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View viewLayoutLoadingStatus;

  @UiThread
  public MctMineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.uiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'uiContainer'", RelativeLayout.class);
    // One lookup serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    viewLayoutLoadingStatus = view;
    // The debouncing listener drops further clicks until a posted task re-enables them, so a quick
    // double tap calls reload() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvPhone'", TextView.class);
    target.ll_message = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'll_message'", LinearLayout.class);
    target.iv_message_red_point = Utils.findRequiredViewAsType(source, R.id.iv_message_red_point, "field 'iv_message_red_point'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target is nulled only at the very end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.uiContainer = null;
    target.mLoadStateView = null;
    target.mRecyclerView = null;
    target.tvPhone = null;
    target.ll_message = null;
    target.iv_message_red_point = null;

    // Removing the listener stops the view from holding the fragment through the anonymous class
    // after unbind.
    viewLayoutLoadingStatus.setOnClickListener(null);
    viewLayoutLoadingStatus = null;

    this.target = null;
  }
}
