/*
 * Looks up the register screen's views in a source view, stores them in fields of the target
 * activity, and wires four of them to target methods through debouncing click listeners. The
 * constructor does all the binding at once and keeps each clicked view in its own field, so that
 * unbind can later reach it and detach its listener. unbind nulls the target's view fields,
 * removes the listeners and drops the target, so it may run only once per binding; a second call
 * throws.
 */
package com.evritor.community.individuation.mct;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdatec.community.office.R;

public class RegisterActivityMCT_ViewBinding<T extends RegisterActivityMCT> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here marks the binding as already released.
   */
  protected T target;

  /**
   * Each of these four fields keeps one view that got a click listener, only so that unbind can
   * reach it again to remove that listener.
   */
  private View view2131756248;

  private View view2131756243;

  private View view2131755981;

  private View view2131755421;

  @UiThread
  public RegisterActivityMCT_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused for every view that needs both a field and a listener, or a
    // listener alone.
    View view;
    target.tv_welcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tv_welcome'", TextView.class);
    // The lookup throws when the id is missing from source; the description string names the field
    // and the method for that error message.
    view = Utils.findRequiredView(source, R.id.go_to_login, "field 'go_to_login' and method 'goToLogin'");
    // castView also checks the found view against the expected class, so a layout that uses
    // another widget type for this id fails here instead of at use.
    target.go_to_login = Utils.castView(view, R.id.go_to_login, "field 'go_to_login'", TextView.class);
    view2131756248 = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards the tap to the
    // target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToLogin();
      }
    });
    target.mIdAgreement = Utils.findRequiredViewAsType(source, R.id.id_agreement, "field 'mIdAgreement'", LinearLayout.class);
    target.edInputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ed_input_phone_number_fragment_input_phone, "field 'edInputPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getauth_fragment_input_phone, "field 'btnGetauth' and method 'getAuth'");
    target.btnGetauth = Utils.castView(view, R.id.btn_getauth_fragment_input_phone, "field 'btnGetauth'", TextView.class);
    view2131755421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAuth();
      }
    });
    target.mEnterAuthCode = Utils.findRequiredViewAsType(source, R.id.enter_auth_code, "field 'mEnterAuthCode'", EditText.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.btn_register_fragment_register_set_user, "field 'commit'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_register_fragment_register_input_pass_word, "field 'changePwd' and method 'checkPassword'");
    target.changePwd = Utils.castView(view, R.id.btn_register_fragment_register_input_pass_word, "field 'changePwd'", Button.class);
    view2131756243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkPassword();
      }
    });
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password_fragment_register_set_user, "field 'edPassword'", EditText.class);
    target.edConfirm = Utils.findRequiredViewAsType(source, R.id.ed_confirm_password_fragment_register_set_user, "field 'edConfirm'", EditText.class);
    // This view only gets a listener and no target field, so its view field is the sole reference
    // kept to it.
    view = Utils.findRequiredView(source, R.id.tv_agreement_fragment_register_set_user, "method 'checkAgreement'");
    view2131755981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAgreement();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_welcome = null;
    target.go_to_login = null;
    target.mIdAgreement = null;
    target.edInputPhoneNumber = null;
    target.btnGetauth = null;
    target.mEnterAuthCode = null;
    target.commit = null;
    target.changePwd = null;
    target.edPassword = null;
    target.edConfirm = null;

    // Removing the listeners stops these views from holding the anonymous classes, which capture
    // target.
    view2131756248.setOnClickListener(null);
    view2131756248 = null;
    view2131755421.setOnClickListener(null);
    view2131755421 = null;
    view2131756243.setOnClickListener(null);
    view2131756243 = null;
    view2131755981.setOnClickListener(null);
    view2131755981 = null;

    this.target = null;
  }
}
