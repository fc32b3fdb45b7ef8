/*
 * Connects three views from a ChooseAreaActivity layout to the activity's fields and sends clicks
 * on the loading-status view to its reload method. unbind undoes this work. It may run only once,
 * because a second call finds target null and throws.
 */
package com.evritor.community.code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

public class ChooseAreaActivity_ViewBinding<T extends ChooseAreaActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the same view that was cast into mLoadStateView, so unbind can detach the listener it
   * was given.
   */
  private View loadStateClickView;

  @UiThread
  public ChooseAreaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.btnDropDown = Utils.findRequiredViewAsType(source, R.id.btn_dropdown_activity_home1, "field 'btnDropDown'", Button.class);
    View view;
    // If the id is missing, Utils puts this description into the exception it throws, naming both
    // the field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    loadStateClickView = view;
    // The debouncing listener ignores a quick second tap, so a double tap calls reload once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    target.mUiContainer = Utils.findRequiredView(source, R.id.layout_ui_container, "field 'mUiContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnDropDown = null;
    target.mLoadStateView = null;
    target.mUiContainer = null;

    // Removing the listener drops the anonymous class's reference to target, so the activity is
    // not held through the view.
    loadStateClickView.setOnClickListener(null);
    loadStateClickView = null;

    this.target = null;
  }
}
