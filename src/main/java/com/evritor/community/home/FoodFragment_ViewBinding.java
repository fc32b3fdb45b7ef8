/*
 * Binds FoodFragment's title, cart icon and cart-count badge to views under source, and turns taps
 * on the cart icon into target.checkTrolley(). unbind() nulls the three fields, detaches the
 * icon's listener and clears target, so a second call throws.
 */
package com.evritor.community.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdatec.community.office.R;

public class FoodFragment_ViewBinding<T extends FoodFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the cart icon so unbind() can remove the listener set in the constructor.
   */
  private View view2131755052;

  @UiThread
  public FoodFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.img_shopping_trolley_action_bar_top, "field 'imgShoppingTrolley' and method 'checkTrolley'");
    target.imgShoppingTrolley = Utils.castView(view, R.id.img_shopping_trolley_action_bar_top, "field 'imgShoppingTrolley'", ImageView.class);
    view2131755052 = view;
    // Taps pass through ButterKnife's debouncing first; checkTrolley then applies its own
    // fast-double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkTrolley();
      }
    });
    target.tvShoppingTrolleyNum = Utils.findRequiredViewAsType(source, R.id.tv_number_trolley_action_bar_top, "field 'tvShoppingTrolleyNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.imgShoppingTrolley = null;
    target.tvShoppingTrolleyNum = null;

    view2131755052.setOnClickListener(null);
    view2131755052 = null;

    this.target = null;
  }
}
