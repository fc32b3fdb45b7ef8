/*
 * Looks up the fragment's loading view and list by id, stores them in the fragment's fields, and
 * sends loading-view clicks to its onClick; unbind reverses all of it and may run only once.
 */
package com.evritor.community.individuation.ehouse.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

public class HouseBuildingFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected and refused.
   */
  private HouseBuildingFragment target;

  /**
   * Kept so unbind can still remove the click listener after the fragment's own field has been set
   * to null.
   */
  private View viewLoadingview;

  @UiThread
  public HouseBuildingFragment_ViewBinding(final HouseBuildingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView' and method 'onClick'");
    target.mLoadingView = Utils.castView(view, R.id.loadingView, "field 'mLoadingView'", LoadStateView.class);
    viewLoadingview = view;
    // A debouncing listener drops further clicks until the main thread clears it, so a fast double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseBuildingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingView = null;
    target.mRecyclerView = null;

    viewLoadingview.setOnClickListener(null);
    viewLoadingview = null;
  }
}
