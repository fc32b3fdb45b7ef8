/*
 * Binds ScratchCardActivity's scratch view, result text and finish image to views found in the
 * given source view. On unbind it nulls them and its own target, so a second unbind throws.
 */
package com.evritor.community.supero;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.ScratchView;
import com.ixdatec.community.office.R;

public class ScratchCardActivity_ViewBinding<T extends ScratchCardActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ScratchCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The view is requested as the app's own ScratchView class, so the layout must use that class
    // for this id or the lookup throws.
    target.mScratchView = Utils.findRequiredViewAsType(source, R.id.scratch_view, "field 'mScratchView'", ScratchView.class);
    target.mScratchResult = Utils.findRequiredViewAsType(source, R.id.scratch_result, "field 'mScratchResult'", TextView.class);
    target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mScratchView = null;
    target.mScratchResult = null;
    target.mIvFinish = null;

    this.target = null;
  }
}
