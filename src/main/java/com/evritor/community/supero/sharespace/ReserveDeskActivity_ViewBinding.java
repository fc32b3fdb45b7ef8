/*
 * Wires six view fields of a ReserveDeskActivity to views found under a given root view, and
 * clears them again in unbind. The constructor must run before unbind, and unbind can succeed only
 * once.
 */
package com.evritor.community.supero.sharespace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.ixdatec.community.office.R;

public class ReserveDeskActivity_ViewBinding<T extends ReserveDeskActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReserveDeskActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_action_bar_top, "field 'tvSub'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mLoadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    target.mLlContainerListOne = Utils.findRequiredViewAsType(source, R.id.ll_container_list_one, "field 'mLlContainerListOne'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvSub = null;
    target.imgBack = null;
    target.pullToRefreshRecyclerView = null;
    target.mLoadStateView = null;
    target.mLlContainerListOne = null;

    // Nulling target last is what sends a second unbind to the throw above.
    this.target = null;
  }
}
