/*
 * Finds the app name text and the call button in a source view and stores them in fields of the
 * target fragment; unbind nulls both fields and then the target, so a second unbind throws.
 */
package com.evritor.community.individuation.mct;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdatec.community.office.R;

public class SuperServiceFragment_ViewBinding<T extends SuperServiceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SuperServiceFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_app_name = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tv_app_name'", TextView.class);
    target.btn_call_super_service = Utils.findRequiredViewAsType(source, R.id.btn_call_super_service, "field 'btn_call_super_service'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_app_name = null;
    target.btn_call_super_service = null;

    this.target = null;
  }
}
