/*
 * Fills the view fields of a CodeActivity from its layout and wires the retry button to
 * target.reload() through a DebouncingOnClickListener. unbind nulls those fields, detaches the
 * listener and drops the target, and a second call throws. Each view must exist in the layout with
 * the given type, or the constructor fails.
 */
package com.evritor.community.code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

/**
 * Binds the container, loading view, upload progress bars and cause counter of a CodeActivity and
 * routes the retry button to reload().
 */
public class CodeActivity_ViewBinding<T extends CodeActivity> implements Unbinder {
  protected T target;

  /**
   * The retry button has no field on the target; it is kept here only so unbind can detach its
   * listener.
   */
  private View btnRetryView;

  @UiThread
  public CodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.layoutUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'layoutUiContainer'", ScrollView.class);
    target.layoutLoadingStatus = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'layoutLoadingStatus'", LoadStateView.class);
    target.pbIdentity = Utils.findRequiredViewAsType(source, R.id.progressBar_identity, "field 'pbIdentity'", ProgressBar.class);
    target.pbWorkcard = Utils.findRequiredViewAsType(source, R.id.progressBar_workcard, "field 'pbWorkcard'", ProgressBar.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_counter_cause, "field 'tvCount'", TextView.class);
    // The description names the method the click is routed to, for the error raised when the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'reload'");
    btnRetryView = view;
    // ButterKnife's debouncing listener ignores a click that comes before the previous one has
    // finished, so reload is not called twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutUiContainer = null;
    target.layoutLoadingStatus = null;
    target.pbIdentity = null;
    target.pbWorkcard = null;
    target.tvCount = null;

    // Detaching the listener stops the button from holding a reference to the target after unbind.
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;

    // Nulling the target last makes a later unbind throw instead of clearing the fields twice.
    this.target = null;
  }
}
