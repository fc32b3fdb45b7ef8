/*
 * Wires 35 view fields of ConfigSubscribeActivity to layout views by id when it is constructed,
 * and nulls the same 35 on unbind. Besides the action bar and load-state view, it binds a cover
 * image with name, address and duration texts, two time lists, the free and paid sections,
 * company, payment type, contact inputs, a tip and message block, and three payment rows, each
 * with a checkbox and kind texts, plus a money text. Each lookup throws if the id is missing or
 * the view is of a different class, so any layout change must keep every id and widget type.
 */
package com.evritor.community.supero.sharespace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

public class ConfigSubscribeActivity_ViewBinding<T extends ConfigSubscribeActivity> implements Unbinder {
  /**
   * Activity receiving the views, held until unbind clears it.
   */
  protected T target;

  @UiThread
  public ConfigSubscribeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The first four ids are the same action-bar and load-state ids that ChooseDeskActivity binds,
    // so both screens rely on layouts that include them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container_list, "field 'mLlContainer'", LinearLayout.class);
    target.mLoadingStatus = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadingStatus'", LoadStateView.class);
    target.iv_conver = Utils.findRequiredViewAsType(source, R.id.iv_conver, "field 'iv_conver'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    target.tv_during_time = Utils.findRequiredViewAsType(source, R.id.tv_during_time, "field 'tv_during_time'", TextView.class);
    target.mLlChooseTime = Utils.findRequiredViewAsType(source, R.id.ll_choose_time, "field 'mLlChooseTime'", LinearLayout.class);
    // The two time lists are separate RecyclerViews under different ids, and both must exist in
    // the layout.
    target.time_rcy = Utils.findRequiredViewAsType(source, R.id.time_rcy, "field 'time_rcy'", RecyclerView.class);
    target.time_rcy_new = Utils.findRequiredViewAsType(source, R.id.time_rcy_new, "field 'time_rcy_new'", RecyclerView.class);
    // Despite its tv_ prefix this field is bound as a Button, so the layout view must be a Button
    // or a subclass of it.
    target.tv_go_pay = Utils.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'tv_go_pay'", Button.class);
    target.tv_choose_time = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tv_choose_time'", TextView.class);
    target.ll_not_free = Utils.findRequiredViewAsType(source, R.id.ll_not_free, "field 'll_not_free'", LinearLayout.class);
    target.tv_free = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tv_free'", TextView.class);
    target.ll_company = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'll_company'", LinearLayout.class);
    target.meet_company = Utils.findRequiredViewAsType(source, R.id.meet_company, "field 'meet_company'", TextView.class);
    target.ll_pay_type = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'll_pay_type'", LinearLayout.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_pay_type_kind = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_kind, "field 'tv_pay_type_kind'", TextView.class);
    target.et_contact_name = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'et_contact_name'", EditText.class);
    // Bound as a Button, while the contact name and phone around it are EditText fields.
    target.btn_contants = Utils.findRequiredViewAsType(source, R.id.btn_contants, "field 'btn_contants'", Button.class);
    target.et_contact_phone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'et_contact_phone'", EditText.class);
    target.ll_tip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'll_tip'", LinearLayout.class);
    target.meet_tip = Utils.findRequiredViewAsType(source, R.id.meet_tip, "field 'meet_tip'", TextView.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    // The three payment rows are LinearLayouts; each is paired further down with a checkbox bound
    // from its own id.
    target.mLlFwpPay = Utils.findRequiredViewAsType(source, R.id.ll_fwp_pay, "field 'mLlFwpPay'", LinearLayout.class);
    target.mLlWxPay = Utils.findRequiredViewAsType(source, R.id.ll_wx_pay, "field 'mLlWxPay'", LinearLayout.class);
    // The id is spelled ll_aliy_pay while the field is mLlAliPay, so a rename must change the
    // layout id and this line together.
    target.mLlAliPay = Utils.findRequiredViewAsType(source, R.id.ll_aliy_pay, "field 'mLlAliPay'", LinearLayout.class);
    target.mKindFwp = Utils.findRequiredViewAsType(source, R.id.tv_reserve_desk_fwp, "field 'mKindFwp'", TextView.class);
    target.mKindRmb = Utils.findRequiredViewAsType(source, R.id.tv_reserve_desk_rmb, "field 'mKindRmb'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    // The checkbox ids follow the cb_ pattern and keep the aliy spelling for the third option.
    target.mCbFwpPay = Utils.findRequiredViewAsType(source, R.id.cb_fwp_pay, "field 'mCbFwpPay'", CheckBox.class);
    target.mCbWxPay = Utils.findRequiredViewAsType(source, R.id.cb_wx_pay, "field 'mCbWxPay'", CheckBox.class);
    target.mCbAliyPay = Utils.findRequiredViewAsType(source, R.id.cb_aliy_pay, "field 'mCbAliyPay'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls exactly the same fields that the constructor set, so the activity keeps no views after
    // unbind.
    target.tvTitle = null;
    target.imgBack = null;
    target.mLlContainer = null;
    target.mLoadingStatus = null;
    target.iv_conver = null;
    target.tv_name = null;
    target.tv_addr = null;
    target.tv_during_time = null;
    target.mLlChooseTime = null;
    target.time_rcy = null;
    target.time_rcy_new = null;
    target.tv_go_pay = null;
    target.tv_choose_time = null;
    target.ll_not_free = null;
    target.tv_free = null;
    target.ll_company = null;
    target.meet_company = null;
    target.ll_pay_type = null;
    target.tv_pay_type = null;
    target.tv_pay_type_kind = null;
    target.et_contact_name = null;
    target.btn_contants = null;
    target.et_contact_phone = null;
    target.ll_tip = null;
    target.meet_tip = null;
    target.et_message = null;
    target.mLlFwpPay = null;
    target.mLlWxPay = null;
    target.mLlAliPay = null;
    target.mKindFwp = null;
    target.mKindRmb = null;
    target.mTvMoney = null;
    target.mCbFwpPay = null;
    target.mCbWxPay = null;
    target.mCbAliyPay = null;

    // Clearing target last is what marks the bindings as cleared.
    this.target = null;
  }
}
