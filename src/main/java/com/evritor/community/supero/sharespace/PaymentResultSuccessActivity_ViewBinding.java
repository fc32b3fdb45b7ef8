/*
 * Connects the five views of PaymentResultSuccessActivity by id in its constructor and releases
 * them in unbind. Each lookup fails, naming the field, if the layout lacks the id or holds a view
 * of another type.
 */
package com.evritor.community.supero.sharespace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdatec.community.office.R;

public class PaymentResultSuccessActivity_ViewBinding<T extends PaymentResultSuccessActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PaymentResultSuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.mTvHowToUse = Utils.findRequiredViewAsType(source, R.id.tv_how_to_use, "field 'mTvHowToUse'", TextView.class);
    // btn_go_to_detail is bound as a TextView, matching the field type declared in the activity.
    target.btn_go_to_detail = Utils.findRequiredViewAsType(source, R.id.btn_go_to_detail, "field 'btn_go_to_detail'", TextView.class);
    target.tv_payment_success_result_content = Utils.findRequiredViewAsType(source, R.id.tv_payment_success_result_content, "field 'tv_payment_success_result_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.imgBack = null;
    target.mTvHowToUse = null;
    target.btn_go_to_detail = null;
    target.tv_payment_success_result_content = null;

    // After the views are cleared, this binder holds no reference to the activity.
    this.target = null;
  }
}
