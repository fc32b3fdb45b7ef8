/*
 * Attaches CommonServiceFragment's title, UI container, loading-state view, service RecyclerView,
 * toolbar layout, finish text and back image to views found under source. Taps on the
 * loading-state view are forwarded to target.onClick(). The back image and finish text get no
 * listener here, only field references. unbind() reverses the constructor: it nulls the seven
 * fields, detaches the one listener it stored, and clears target, which makes any later unbind()
 * throw.
 */
package com.evritor.community.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

public class CommonServiceFragment_ViewBinding<T extends CommonServiceFragment> implements Unbinder {
  protected T target;

  private View view2131755060;

  @UiThread
  public CommonServiceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.uiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'uiContainer'", RelativeLayout.class);
    // The loading-state view is looked up untyped first because it serves both as a field and as a
    // click source; castView then checks that it is a LoadStateView.
    View view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'onClick'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    view2131755060 = view;
    // The debouncing listener drops extra taps until the main thread re-enables it, so a rapid
    // double tap calls onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcl_service_content, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbarState1 = Utils.findRequiredViewAsType(source, R.id.rl_state1, "field 'mToolbarState1'", RelativeLayout.class);
    target.mTvServiceFinish = Utils.findRequiredViewAsType(source, R.id.tv_service_finish, "field 'mTvServiceFinish'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'mIvBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.uiContainer = null;
    target.mLoadStateView = null;
    target.mRecyclerView = null;
    target.mToolbarState1 = null;
    target.mTvServiceFinish = null;
    target.mIvBack = null;

    view2131755060.setOnClickListener(null);
    view2131755060 = null;

    this.target = null;
  }
}
