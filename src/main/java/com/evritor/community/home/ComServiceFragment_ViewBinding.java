/*
 * Binds ComServiceFragment's title text, service logo, loading-state view, UI container and
 * pull-to-refresh list to views under the given source view. Clicks on the loading-state view are
 * routed to the fragment's onClick(). The constructor does every lookup at once and keeps the
 * clickable view, so that unbind() can detach its listener and then null out every bound field.
 * unbind() may run only once per binding.
 */
package com.evritor.community.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.ixdatec.community.office.R;

public class ComServiceFragment_ViewBinding<T extends ComServiceFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the loading-state view only so unbind() can remove the click listener attached in the
   * constructor.
   */
  private View view2131755060;

  @UiThread
  public ComServiceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException when the id is absent under source, using
    // the quoted description in the message, so the layout must contain all five ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.mIvServiceLogo = Utils.findRequiredViewAsType(source, R.id.service_logo, "field 'mIvServiceLogo'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'loadStateView' and method 'onClick'");
    target.loadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'loadStateView'", LoadStateView.class);
    view2131755060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.uiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'uiContainer'", RelativeLayout.class);
    target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefreshView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.mIvServiceLogo = null;
    target.loadStateView = null;
    target.uiContainer = null;
    target.pullToRefreshView = null;

    view2131755060.setOnClickListener(null);
    view2131755060 = null;

    this.target = null;
  }
}
