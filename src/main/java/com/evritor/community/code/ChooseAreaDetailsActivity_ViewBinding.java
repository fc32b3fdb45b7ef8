/*
 * Sets the three view fields of a ChooseAreaDetailsActivity from its layout when constructed, and
 * clears them again in unbind. findRequiredViewAsType fails when a view is missing or has another
 * type, so the layout must hold all three ids with these types.
 */
package com.evritor.community.code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

/**
 * Binds the loading view, list container and back button of a ChooseAreaDetailsActivity.
 */
public class ChooseAreaDetailsActivity_ViewBinding<T extends ChooseAreaDetailsActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public ChooseAreaDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mLoadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", LinearLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLoadStateView = null;
    target.mUiContainer = null;
    target.btnBack = null;

    this.target = null;
  }
}
