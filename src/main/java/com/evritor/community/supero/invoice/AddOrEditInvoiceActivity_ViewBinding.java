/*
 * Attaches the invoice form's views to an AddOrEditInvoiceActivity and later detaches them, as a
 * Butter Knife Unbinder. The constructor looks up each view by id in the given source view and
 * stores it directly in the activity's field. unbind sets every one of those fields back to null
 * and drops the reference to the activity. The constructor runs on the UI thread and must finish
 * before the activity reads the fields, and unbind may be called only once per binding.
 */
package com.evritor.community.supero.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdatec.community.office.R;

public class AddOrEditInvoiceActivity_ViewBinding<T extends AddOrEditInvoiceActivity> implements Unbinder {
  /**
   * Kept so unbind knows which activity to clear. It is null once unbind has run, which is what
   * the second-call check tests.
   */
  protected T target;

  @UiThread
  public AddOrEditInvoiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field from its quoted description if the id is
    // missing from source or the view is not of the stated class. A layout change that drops or
    // retypes a view therefore fails here, not later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    // cb_company and cb_personal are bound as LinearLayout rather than CheckBox, so the activity's
    // fields for them must accept a LinearLayout for these assignments to work.
    target.cb_company = Utils.findRequiredViewAsType(source, R.id.cb_company, "field 'cb_company'", LinearLayout.class);
    target.cb_personal = Utils.findRequiredViewAsType(source, R.id.cb_personal, "field 'cb_personal'", LinearLayout.class);
    target.ll_company_invoice_must = Utils.findRequiredViewAsType(source, R.id.ll_company_invoice_must, "field 'll_company_invoice_must'", LinearLayout.class);
    target.ll_invoice_defalut = Utils.findRequiredViewAsType(source, R.id.ll_invoice_defalut, "field 'll_invoice_defalut'", LinearLayout.class);
    target.cb_company_invoice = Utils.findRequiredViewAsType(source, R.id.cb_company_invoice, "field 'cb_company_invoice'", CheckBox.class);
    target.cb_personal_invoice = Utils.findRequiredViewAsType(source, R.id.cb_personal_invoice, "field 'cb_personal_invoice'", CheckBox.class);
    target.cb_invoice_defalut = Utils.findRequiredViewAsType(source, R.id.cb_invoice_defalut, "field 'cb_invoice_defalut'", CheckBox.class);
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    target.et_invoice_num = Utils.findRequiredViewAsType(source, R.id.et_invoice_num, "field 'et_invoice_num'", EditText.class);
    target.et_company_addr = Utils.findRequiredViewAsType(source, R.id.et_company_addr, "field 'et_company_addr'", EditText.class);
    target.et_bank_num = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'et_bank_num'", EditText.class);
    target.open_account_bank = Utils.findRequiredViewAsType(source, R.id.open_account_bank, "field 'open_account_bank'", EditText.class);
    target.et_phone_num = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'et_phone_num'", EditText.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.imgBack = null;
    target.cb_company = null;
    target.cb_personal = null;
    target.ll_company_invoice_must = null;
    target.ll_invoice_defalut = null;
    target.cb_company_invoice = null;
    target.cb_personal_invoice = null;
    target.cb_invoice_defalut = null;
    target.et_company_name = null;
    target.et_invoice_num = null;
    target.et_company_addr = null;
    target.et_bank_num = null;
    target.open_account_bank = null;
    target.et_phone_num = null;
    target.btn_confirm = null;

    // Cleared last, so a repeated call hits the null check above.
    this.target = null;
  }
}
