/*
 * Binds SelectSpecFragmentLowAPI's view fields to the inflated layout and routes four button
 * clicks to its onClick. The constructor looks up each view, assigns it to the target, and keeps
 * the clickable views so unbind can detach their listeners. unbind must run once, after which
 * every bound field and held view is null.
 */
package com.evritor.community.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.taggroup.TagGroup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixdatec.community.office.R;

/**
 * Holds the target until unbind, which also marks the binding as cleared.
 */
public class SelectSpecFragmentLowAPI_ViewBinding<T extends SelectSpecFragmentLowAPI> implements Unbinder {
  protected T target;

  /**
   * The four held views exist only so unbind can remove their click listeners.
   */
  private View view2131755380;

  private View view2131755862;

  private View view2131755864;

  private View view2131757281;

  @UiThread
  public SelectSpecFragmentLowAPI_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type fails here; the quoted text names the field in that
    // error.
    target.tvFoodName = Utils.findRequiredViewAsType(source, R.id.tv_food_name, "field 'tvFoodName'", TextView.class);
    target.tvFoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_food_price, "field 'tvFoodPrice'", TextView.class);
    target.tvFoodUnit = Utils.findRequiredViewAsType(source, R.id.tv_food_unit, "field 'tvFoodUnit'", TextView.class);
    // One lookup serves both the field and the click listener, so the view is cast only after it
    // is found.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131755380 = view;
    // Each listener forwards to the single target.onClick, which tells buttons apart by view id;
    // DebouncingOnClickListener filters rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tagGroupFoodSpec = Utils.findRequiredViewAsType(source, R.id.tag_group_food_spec, "field 'tagGroupFoodSpec'", TagGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_delete_product, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete_product, "field 'btnDelete'", Button.class);
    view2131755862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etFoodNum = Utils.findRequiredViewAsType(source, R.id.et_food_num, "field 'etFoodNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add_product, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add_product, "field 'btnAdd'", Button.class);
    view2131755864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", RoundedImageView.class);
    // The dismiss button gets a listener but no field, so this held view is its only reference.
    view = Utils.findRequiredView(source, R.id.btn_dismiss, "method 'onClick'");
    view2131757281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of running again on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFoodName = null;
    target.tvFoodPrice = null;
    target.tvFoodUnit = null;
    target.btnConfirm = null;
    target.tagGroupFoodSpec = null;
    target.btnDelete = null;
    target.etFoodNum = null;
    target.btnAdd = null;
    target.ivProduct = null;

    // Removing the listeners stops the views from calling back into a fragment whose view is gone.
    view2131755380.setOnClickListener(null);
    view2131755380 = null;
    view2131755862.setOnClickListener(null);
    view2131755862 = null;
    view2131755864.setOnClickListener(null);
    view2131755864 = null;
    view2131757281.setOnClickListener(null);
    view2131757281 = null;

    this.target = null;
  }
}
