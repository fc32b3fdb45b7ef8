/*
 * Binds the views of PaymentResultFailActivity by id. The constructor looks up each view in the
 * source view and assigns it to the activity's field, and unbind clears those fields again.
 * ButterKnife.bind in the activity creates this binding.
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

public class PaymentResultFailActivity_ViewBinding<T extends PaymentResultFailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PaymentResultFailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has another type, and names the
    // field in the message. A layout missing any of these six ids therefore fails at bind time
    // rather than on first use.
    target.mLlResultContainer = Utils.findRequiredViewAsType(source, R.id.ll_payment_fail_result, "field 'mLlResultContainer'", LinearLayout.class);
    target.mPaymentLogo = Utils.findRequiredViewAsType(source, R.id.iv_payment_logo, "field 'mPaymentLogo'", ImageView.class);
    target.mPaymentResult = Utils.findRequiredViewAsType(source, R.id.tv_payment_result, "field 'mPaymentResult'", TextView.class);
    target.mResultContent = Utils.findRequiredViewAsType(source, R.id.tv_payment_result_content, "field 'mResultContent'", TextView.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnCommit'", Button.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call is rejected, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlResultContainer = null;
    target.mPaymentLogo = null;
    target.mPaymentResult = null;
    target.mResultContent = null;
    target.mBtnCommit = null;
    target.mIvClose = null;

    // Dropping the reference means this binder no longer holds the activity.
    this.target = null;
  }
}
