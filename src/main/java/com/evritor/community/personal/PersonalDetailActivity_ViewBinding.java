/*
 * Binds the views of a PersonalDetailActivity layout to the activity's fields and routes taps on
 * some of them to the activity's handler methods. The constructor looks up each view in `source`
 * by resource id and requires it to exist. Where a field has a specific type, the view is also
 * checked against that type. Every view that gets a click listener is kept in a private field, so
 * `unbind` can remove the listener later. `unbind` reverses the binding and can run only once per
 * instance; a second call throws IllegalStateException.
 */
package com.evritor.community.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.view.headpic.CircularImage;
import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

public class PersonalDetailActivity_ViewBinding<T extends PersonalDetailActivity> implements Unbinder {
  /**
   * Holds the activity from construction until `unbind`; a null value marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * Each private View field keeps one view that received a click listener, so `unbind` can detach
   * it. Views bound only to a field are not stored here.
   */
  private View view2131755060;

  private View view2131755049;

  private View view2131756197;

  private View view2131756200;

  private View view2131756206;

  private View view2131756208;

  private View view2131756211;

  private View view2131756226;

  private View view2131756202;

  private View view2131756214;

  private View view2131756216;

  private View view2131756217;

  private View view2131756221;

  private View view2131756222;

  private View view2131756219;

  private View view2131756224;

  @UiThread
  public PersonalDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Temporary holder, reused for each view that both fills a field and gets a listener.
    View view;
    target.mUiContainer = Utils.findRequiredView(source, R.id.layout_ui_container, "field 'mUiContainer'");
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    // `castView` checks that the view found is a LoadStateView before it is assigned.
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    view2131755060 = view;
    // The debouncing listener drops taps that arrive before the previous tap has been handled, so
    // a quick double tap calls `reload` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'back'");
    target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    view2131755049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save_action_bar_top, "field 'tvSave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_headpic_activity_personal_detail, "field 'rlHeadPic' and method 'chooseHeadPic'");
    // Assigned as a plain View without a cast, so the field only needs a View type.
    target.rlHeadPic = view;
    view2131756197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseHeadPic();
      }
    });
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.iv_headpic_activity_personal_detail, "field 'imgHead'", CircularImage.class);
    view = Utils.findRequiredView(source, R.id.rl_user_name_activity_personal_detail, "field 'rlUserName' and method 'changeUserName'");
    target.rlUserName = view;
    view2131756200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeUserName();
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name_activity_personal_detail, "field 'tvUserName'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.rlAccount = Utils.findRequiredView(source, R.id.rl_account_activity_personal_detail, "field 'rlAccount'");
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account_activity_personal_detail, "field 'tvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_phone_activity_personal_detail, "field 'rlPhone' and method 'bindPhoneNumber'");
    target.rlPhone = view;
    view2131756206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindPhoneNumber();
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_activity_personal_detail, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_personal_mail_activity_personal_detail, "field 'viewPersonalMail' and method 'bindPersonMail'");
    target.viewPersonalMail = view;
    view2131756208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindPersonMail();
      }
    });
    target.tvPersonalMail = Utils.findRequiredViewAsType(source, R.id.tv_personal_mail_activity_personal_detail, "field 'tvPersonalMail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_company_mail_activity_personal_detail, "field 'rlCompanyMail' and method 'bindCompanyMail'");
    target.rlCompanyMail = view;
    view2131756211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindCompanyMail();
      }
    });
    target.tvCompanyMail = Utils.findRequiredViewAsType(source, R.id.tv_company_mail_activity_personal_detail, "field 'tvCompanyMail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_out_activity_personal_detail, "field 'tvLoginOut' and method 'logout'");
    target.tvLoginOut = Utils.castView(view, R.id.tv_login_out_activity_personal_detail, "field 'tvLoginOut'", TextView.class);
    view2131756226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    // This text view is bound only as a field and receives no click handler.
    target.tv_my_pass_area = Utils.findRequiredViewAsType(source, R.id.tv_my_pass_area, "field 'tv_my_pass_area'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_signature_activity_personal_detail, "field 'rl_signature_activity_personal_detail' and method 'changeSignature'");
    target.rl_signature_activity_personal_detail = Utils.castView(view, R.id.rl_signature_activity_personal_detail, "field 'rl_signature_activity_personal_detail'", RelativeLayout.class);
    view2131756202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeSignature();
      }
    });
    // From here on the views are bound only for clicks. They set no activity field, so the private
    // fields are the only references kept for `unbind`.
    view = Utils.findRequiredView(source, R.id.rl_my_car, "method 'myCar'");
    view2131756214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_house, "method 'goHouse'");
    view2131756216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHouse();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_pass_area, "method 'goPassArea'");
    view2131756217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPassArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'shippingAddress'");
    view2131756221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shippingAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invoice, "method 'invoice'");
    view2131756222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feed, "method 'feed'");
    view2131756219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feed();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_password, "method 'changePassword'");
    view2131756224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local variable before the null check, so a repeated call fails instead
    // of running the clearing twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the activity's view fields so the activity no longer holds views from the bound
    // layout.
    target.mUiContainer = null;
    target.mLoadStateView = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.rlHeadPic = null;
    target.imgHead = null;
    target.rlUserName = null;
    target.tvUserName = null;
    target.tvSignature = null;
    target.rlAccount = null;
    target.tvAccount = null;
    target.rlPhone = null;
    target.tvPhone = null;
    target.viewPersonalMail = null;
    target.tvPersonalMail = null;
    target.rlCompanyMail = null;
    target.tvCompanyMail = null;
    target.tvLoginOut = null;
    target.tv_my_pass_area = null;
    target.rl_signature_activity_personal_detail = null;

    // The anonymous listeners capture `target`. Clearing them stops the views from keeping the
    // activity reachable, and dropping each stored view releases it as well.
    view2131755060.setOnClickListener(null);
    view2131755060 = null;
    view2131755049.setOnClickListener(null);
    view2131755049 = null;
    view2131756197.setOnClickListener(null);
    view2131756197 = null;
    view2131756200.setOnClickListener(null);
    view2131756200 = null;
    view2131756206.setOnClickListener(null);
    view2131756206 = null;
    view2131756208.setOnClickListener(null);
    view2131756208 = null;
    view2131756211.setOnClickListener(null);
    view2131756211 = null;
    view2131756226.setOnClickListener(null);
    view2131756226 = null;
    view2131756202.setOnClickListener(null);
    view2131756202 = null;
    view2131756214.setOnClickListener(null);
    view2131756214 = null;
    view2131756216.setOnClickListener(null);
    view2131756216 = null;
    view2131756217.setOnClickListener(null);
    view2131756217 = null;
    view2131756221.setOnClickListener(null);
    view2131756221 = null;
    view2131756222.setOnClickListener(null);
    view2131756222 = null;
    view2131756219.setOnClickListener(null);
    view2131756219 = null;
    view2131756224.setOnClickListener(null);
    view2131756224 = null;

    // Set last, so the guard above rejects any further call.
    this.target = null;
  }
}
