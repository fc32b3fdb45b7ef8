/*
 * Wires the views of a RegisterActivityUR layout into the activity's fields and routes four
 * clickable views to its handler methods. The constructor finds each view by id in the source
 * view, casts it to the field's widget type and stores it on the target. For each clickable view
 * it also keeps that view in a private field, so unbind can detach the listener later. unbind may
 * run only once, and afterwards the target holds none of these views.
 */
package com.evritor.community.individuation.ur;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdatec.community.office.R;

public class RegisterActivityUR_ViewBinding<T extends RegisterActivityUR> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can clear this view's listener; the three fields below serve the same
   * purpose for their views.
   */
  private View goToLoginView;

  private View getAuthView;

  private View checkPasswordView;

  private View checkAgreementView;

  /**
   * Must run on the UI thread. Each required lookup throws IllegalStateException naming the field
   * when the id is not found in source, and castView throws when the view is not the requested
   * widget type, so a layout mismatch fails here at bind time.
   */
  @UiThread
  public RegisterActivityUR_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_welcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tv_welcome'", TextView.class);
    View view;
    // Click handlers are wrapped in DebouncingOnClickListener, which drops a click that arrives
    // before the previous one has been handled, so a quick double tap does not run goToLogin
    // twice.
    view = Utils.findRequiredView(source, R.id.go_to_login, "field 'go_to_login' and method 'goToLogin'");
    target.go_to_login = Utils.castView(view, R.id.go_to_login, "field 'go_to_login'", TextView.class);
    goToLoginView = view;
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
    getAuthView = view;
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
    checkPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkPassword();
      }
    });
    target.ivCleareAcoount = Utils.findRequiredViewAsType(source, R.id.iv_clear_account_one, "field 'ivCleareAcoount'", ImageView.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password_fragment_register_set_user, "field 'edPassword'", EditText.class);
    target.edConfirm = Utils.findRequiredViewAsType(source, R.id.ed_confirm_password_fragment_register_set_user, "field 'edConfirm'", EditText.class);
    // The agreement text has a click handler but no field on the target, so checkAgreementView is
    // the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.tv_agreement_fragment_register_set_user, "method 'checkAgreement'");
    checkAgreementView = view;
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
    // A second call fails here, before any of the listener view fields, which are already null by
    // then, is dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_welcome = null;
    target.go_to_login = null;
    target.mIdAgreement = null;
    target.edInputPhoneNumber = null;
    target.btnGetauth = null;
    target.mEnterAuthCode = null;
    target.commit = null;
    target.changePwd = null;
    target.ivCleareAcoount = null;
    target.edPassword = null;
    target.edConfirm = null;

    // Listeners are removed as well, because each anonymous listener holds the target and would
    // otherwise keep the activity reachable through the views.
    goToLoginView.setOnClickListener(null);
    goToLoginView = null;
    getAuthView.setOnClickListener(null);
    getAuthView = null;
    checkPasswordView.setOnClickListener(null);
    checkPasswordView = null;
    checkAgreementView.setOnClickListener(null);
    checkAgreementView = null;

    this.target = null;
  }
}
