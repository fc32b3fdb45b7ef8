/*
 * Binds the filter activity's title, back icon, container and two buttons to their views by id,
 * and releases those references on unbind.
 */
package com.evritor.community.supero.sharespace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdatec.community.office.R;

public class FiltrateMeetRoomActivity_ViewBinding<T extends FiltrateMeetRoomActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FiltrateMeetRoomActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each view must exist with the given type; otherwise ButterKnife throws, naming the quoted
    // field in its message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mBtnReset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'mBtnReset'", Button.class);
    target.mBtnComfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnComfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings are released only once. A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.imgBack = null;
    target.mLlContainer = null;
    target.mBtnReset = null;
    target.mBtnComfirm = null;

    // Dropping the target reference is what makes any later unbind call fail.
    this.target = null;
  }
}
