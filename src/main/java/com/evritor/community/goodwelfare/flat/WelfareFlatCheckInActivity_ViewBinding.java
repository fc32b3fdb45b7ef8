/*
 * Puts the flat check-in screen's views into the activity's fields and sends taps on the back
 * image and the submit text to the activity's onClick; unbind() reverses all of it. The
 * constructor needs an inflated source view, and each required lookup fails when its id is missing
 * from the layout. The two clickable views are kept so that unbind can take their listeners off.
 * Clearing target at the end makes a second unbind throw.
 */
package com.evritor.community.goodwelfare.flat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdatec.community.office.R;

/**
 * Binds WelfareFlatCheckInActivity's views; the back button and the submit button go to its
 * onClick. unbind() undoes every binding.
 */
public class WelfareFlatCheckInActivity_ViewBinding<T extends WelfareFlatCheckInActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove this view's click listener once the field on the target is
   * cleared.
   */
  private View imgBackClickView;

  private View tvSubmitClickView;

  @UiThread
  public WelfareFlatCheckInActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, so the same instance fills the field and gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop' and method 'onClick'");
    target.mImgBackActionBarTop = Utils.castView(view, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop'", ImageView.class);
    imgBackClickView = view;
    // The debouncing listener ignores a repeat click that comes too soon after an earlier one, so
    // one fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitleActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'mTvTitleActionBarTop'", TextView.class);
    target.mIvFlat = Utils.findRequiredViewAsType(source, R.id.iv_flat, "field 'mIvFlat'", ImageView.class);
    target.mTvFlatName = Utils.findRequiredViewAsType(source, R.id.tv_flat_name, "field 'mTvFlatName'", TextView.class);
    target.mTvRentalPrice = Utils.findRequiredViewAsType(source, R.id.tv_rental_price, "field 'mTvRentalPrice'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mEdUserName = Utils.findRequiredViewAsType(source, R.id.ed_user_name, "field 'mEdUserName'", EditText.class);
    target.mEdUserPhone = Utils.findRequiredViewAsType(source, R.id.ed_user_phone, "field 'mEdUserPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    tvSubmitClickView = view;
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
    // target is nulled at the end of this method, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgBackActionBarTop = null;
    target.mTvTitleActionBarTop = null;
    target.mIvFlat = null;
    target.mTvFlatName = null;
    target.mTvRentalPrice = null;
    target.mRecyclerView = null;
    target.mEdUserName = null;
    target.mEdUserPhone = null;
    target.mTvSubmit = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // into the activity.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;

    this.target = null;
  }
}
