/*
 * Assigns HouseBuildingChildFragment's load-state view and list to views found under the
 * fragment's root, with no click handling, and nulls both on unbind.
 */
package com.evritor.community.individuation.ehouse.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

public class HouseBuildingChildFragment_ViewBinding implements Unbinder {
  private HouseBuildingChildFragment target;

  @UiThread
  public HouseBuildingChildFragment_ViewBinding(final HouseBuildingChildFragment target, View source) {
    this.target = target;

    // Both views must be present in the inflated layout; if either is missing, binding fails.
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", LoadStateView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseBuildingChildFragment target = this.target;
    // A cleared target means unbind has already run, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingView = null;
    target.mRecyclerView = null;
  }
}
