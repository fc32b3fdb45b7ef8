/*
 * Binds SelectSpecFragment's view fields to the inflated layout and sends four button clicks to
 * its onClick. The constructor finds each required view, stores it on the target, and keeps each
 * clickable view in a field so unbind can later detach its listener. Besides the shared spec
 * dialog views it also binds the quantity row layout, mChangeNumberLayout. unbind may be called
 * once; afterwards the target's bound fields and the held views are all null.
 */
package com.evritor.community.food;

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

import com.evritor.community.views.taggroup.TagGroup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixdatec.community.office.R;

/**
 * Keeps the target until unbind, whose null check relies on this field.
 */
public class SelectSpecFragment_ViewBinding<T extends SelectSpecFragment> implements Unbinder {
  protected T target;

  /**
   * Held views used only by unbind to remove their listeners.
   */
  private View view2131755380;

  private View view2131755862;

  private View view2131755864;

  private View view2131757281;

  @UiThread
  public SelectSpecFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookups fail with an error naming the quoted field when the view is absent or of another
    // type.
    target.tvFoodName = Utils.findRequiredViewAsType(source, R.id.tv_food_name, "field 'tvFoodName'", TextView.class);
    target.tvFoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_food_price, "field 'tvFoodPrice'", TextView.class);
    target.tvFoodUnit = Utils.findRequiredViewAsType(source, R.id.tv_food_unit, "field 'tvFoodUnit'", TextView.class);
    // The same found view becomes the btnConfirm field and gets a listener, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131755380 = view;
    // All four listeners call the same target.onClick, which switches on the view id;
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
    // The quantity row is bound here as a LinearLayout and is cleared again in unbind.
    target.mChangeNumberLayout = Utils.findRequiredViewAsType(source, R.id.ll_change_buy_number, "field 'mChangeNumberLayout'", LinearLayout.class);
    // The dismiss button is bound only for its click, with no target field.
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
    // Guards against a second unbind, which would otherwise act on views already cleared.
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
    target.mChangeNumberLayout = null;

    // Detaching the listeners means later clicks no longer reach the fragment, and the views no
    // longer hold it.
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
