/*
 * Binds the fragment's three ButterKnife fields to views in the inflated fragment layout and nulls
 * them on unbind. Each lookup is required and type-checked, so a missing id or a wrong view class
 * throws during binding. A second unbind throws because the target is already cleared.
 */
package com.evritor.community.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.ixdatec.community.office.R;

public class NoticeListFragment_ViewBinding<T extends NoticeListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NoticeListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each of these throws, naming the field, if the id is missing or the view is of another
    // class.
    target.loadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'loadStateView'", LoadStateView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefresh'", PullToRefreshRecyclerView.class);
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; calling it again is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadStateView = null;
    target.pullToRefresh = null;
    target.mUiContainer = null;

    this.target = null;
  }
}
