/*
 * Fills the list fragment's pull-to-refresh list, content container and loading-status view from
 * the inflated layout, and sends taps on the status view to the fragment's no-argument onClick.
 * The constructor throws if any id is missing or has the wrong type. unbind nulls the fields,
 * removes the listener through the kept reference, and throws if called a second time.
 */
package com.evritor.community.ework2.station;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.ixdatec.community.office.R;

public class StationListFragment_ViewBinding<T extends StationListFragment> implements Unbinder {
  protected T target;

  private View loadingStatusView;

  @UiThread
  public StationListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mLayoutUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mLayoutUiContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLayoutLoadingStatus' and method 'onClick'");
    target.mLayoutLoadingStatus = Utils.castView(view, R.id.layout_loading_status, "field 'mLayoutLoadingStatus'", LoadStateView.class);
    loadingStatusView = view;
    // The debouncing listener lets only one tap through until it is re-enabled on the main thread;
    // the fragment also skips the retry while loading.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, so a second call fails instead of touching cleared
    // fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pullToRefreshRecyclerView = null;
    target.mLayoutUiContainer = null;
    target.mLayoutLoadingStatus = null;

    // The listener is removed through the private reference because the fragment's field was
    // nulled just above.
    loadingStatusView.setOnClickListener(null);
    loadingStatusView = null;

    this.target = null;
  }
}
