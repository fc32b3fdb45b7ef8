/*
 * Connects CardBagActivity's fields to the views in its layout and routes taps on the back image
 * to the activity's back method. The constructor looks up each required id in the source view and
 * casts it to the field's type. It also keeps the back view so unbind can detach that listener.
 * unbind nulls every field and may run only once.
 */
package com.evritor.community.supero.cardbag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

public class CardBagActivity_ViewBinding<T extends CardBagActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View imgBackView;

  @UiThread
  public CardBagActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the quoted field and method if the layout
    // lacks this id.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'back'");
    target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener filters rapid repeat taps before calling back on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Each lookup casts to the field's declared type, so a layout view of another class fails
    // here, at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.mLoadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    target.mLlVipCard = Utils.findRequiredViewAsType(source, R.id.ll_vip_card, "field 'mLlVipCard'", LinearLayout.class);
    target.mTvVipCardNum = Utils.findRequiredViewAsType(source, R.id.tv_vip_card_num, "field 'mTvVipCardNum'", TextView.class);
    target.mLlGift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'mLlGift'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.tvTitle = null;
    target.mLoadStateView = null;
    target.mLlVipCard = null;
    target.mTvVipCardNum = null;
    target.mLlGift = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;

    this.target = null;
  }
}
