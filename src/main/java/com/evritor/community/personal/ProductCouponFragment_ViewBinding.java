/*
 * Binds three views from a source view into the fields of a ProductCouponFragment target, and
 * sends clicks on the loading-status view to the target's onClick through a debouncing listener.
 * The constructor must run on the UI thread. unbind clears those fields and detaches the listener,
 * and it may run only once per binding. The @CallSuper mark means a subclass that overrides unbind
 * must still call it.
 */
package com.evritor.community.personal;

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

public class ProductCouponFragment_ViewBinding<T extends ProductCouponFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener after the target's own field has been
   * nulled.
   */
  private View viewLayoutLoadingStatus;

  @UiThread
  public ProductCouponFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks this id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLayoutLoadingStatus' and method 'onClick'");
    target.mLayoutLoadingStatus = Utils.castView(view, R.id.layout_loading_status, "field 'mLayoutLoadingStatus'", LoadStateView.class);
    viewLayoutLoadingStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", RelativeLayout.class);
    target.mPullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'mPullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutLoadingStatus = null;
    target.mUiContainer = null;
    target.mPullToRefreshRecyclerView = null;

    viewLayoutLoadingStatus.setOnClickListener(null);
    viewLayoutLoadingStatus = null;

    // Nulled last, so the check above marks this binding as cleared.
    this.target = null;
  }
}
