/*
 * Looks up the login screen's views under a given root view, stores them in fields of the target
 * activity, and sends clicks on four of them to the activity's login, forgetPassword, goToRegister
 * and changeConfig methods. The constructor does all the binding at once. unbind then clears the
 * target's fields and the four click listeners, and it may run only once, since a second call
 * finds target null and throws.
 */
package com.evritor.community.individuation.ur;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdatec.community.office.R;

/**
 * The four clicked views are kept here so unbind can detach their listeners, including the
 * changeConfig view, which the target never stores.
 */
public class LoginActivityUR_ViewBinding<T extends LoginActivityUR> implements Unbinder {
  protected T target;

  private View btnLoginView;

  private View forgetPasswordView;

  private View goToRegisterView;

  private View changeConfigView;

  @UiThread
  public LoginActivityUR_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the described field, if the id is missing under source or
    // the view has another type, so a layout lacking any of these ids cannot be bound.
    target.edAccount = Utils.findRequiredViewAsType(source, R.id.tie_account, "field 'edAccount'", TextInputEditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.tie_password, "field 'edPassword'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login_activity_login, "field 'btnLogin' and method 'login'");
    target.btnLogin = Utils.castView(view, R.id.btn_login_activity_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // The debouncing listener ignores taps that arrive while an earlier click is still pending, so
    // a quick double tap calls login once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    target.tv_welcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tv_welcome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forgetpwd_activity_login, "field 'tv_forgetpwd_activity_login' and method 'forgetPassword'");
    target.tv_forgetpwd_activity_login = Utils.castView(view, R.id.tv_forgetpwd_activity_login, "field 'tv_forgetpwd_activity_login'", TextView.class);
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.go_to_register, "field 'go_to_register' and method 'goToRegister'");
    target.go_to_register = Utils.castView(view, R.id.go_to_register, "field 'go_to_register'", TextView.class);
    goToRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToRegister();
      }
    });
    // Only a click listener is bound for this view; the target gets no field for it.
    view = Utils.findRequiredView(source, R.id.tv_change_config, "method 'changeConfig'");
    changeConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeConfig();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that was already released, which is how a repeated unbind is
    // caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edAccount = null;
    target.edPassword = null;
    target.btnLogin = null;
    target.tv_welcome = null;
    target.tv_forgetpwd_activity_login = null;
    target.go_to_register = null;

    // Removing each listener drops the anonymous class's reference to target, so the views no
    // longer keep the activity reachable.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    goToRegisterView.setOnClickListener(null);
    goToRegisterView = null;
    changeConfigView.setOnClickListener(null);
    changeConfigView = null;

    // This is cleared last, so any later unbind call fails at the null check above.
    this.target = null;
  }
}
