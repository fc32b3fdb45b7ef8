/*
 * Holds the activity between the constructor, which stores its back button, and unbind, which
 * clears that field and may run only once.
 */
package com.evritor.community.supero;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdatec.community.office.R;

/**
 * Binds the back button of a PassCodeNormalActivity.
 */
public class PassCodeNormalActivity_ViewBinding<T extends PassCodeNormalActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PassCodeNormalActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at once if the layout has no btn_back or if that view is not a Button.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws when called a second time, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;

    this.target = null;
  }
}
