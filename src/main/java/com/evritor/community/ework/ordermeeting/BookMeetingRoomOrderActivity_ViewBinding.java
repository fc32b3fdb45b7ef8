/*
 * Wires the meeting-room booking screen's views into fields of the target activity and sends every
 * click to the activity's single onClick(View) handler. The constructor looks up each required
 * view by resource id, casts it to the field's type, and assigns it. It keeps each clickable view
 * in a private field so that unbind can detach its listener later. unbind must run exactly once
 * after construction: it clears the activity's view fields, removes the six click listeners, and
 * drops the target, so a second call throws IllegalStateException. All six listeners pass the
 * clicked view, so the activity has to branch on the view's id.
 */
package com.evritor.community.ework.ordermeeting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.commissary.view.DetailHeaderBannerView;
import com.ixdatec.community.office.R;

public class BookMeetingRoomOrderActivity_ViewBinding<T extends BookMeetingRoomOrderActivity> implements Unbinder {
  /**
   * Held until unbind; a null value here is how unbind detects that bindings were already cleared.
   */
  protected T target;

  /**
   * The back-arrow view, kept only so unbind can remove its click listener; the other view2131755…
   * fields do the same for the other clickable views.
   */
  private View view2131755049;

  private View view2131755393;

  private View view2131755381;

  private View view2131755380;

  private View view2131755389;

  private View view2131755391;

  /**
   * Binding order follows the field list; any missing or mistyped view makes the Utils lookup
   * throw, so construction fails before later views are bound.
   */
  @UiThread
  public BookMeetingRoomOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBannerView'", DetailHeaderBannerView.class);
    // The description names both the field and the method, so a lookup failure reports both uses
    // of this id.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop' and method 'onClick'");
    target.mImgBackActionBarTop = Utils.castView(view, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop'", ImageView.class);
    view2131755049 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before passing
    // the view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvNameMeetingRoom = Utils.findRequiredViewAsType(source, R.id.tv_name_meeting_room, "field 'mTvNameMeetingRoom'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // This view is bound and cast as a TextView, so the layout view with this id only needs to be
    // a TextView or a subclass.
    target.mEtSignInPersonName = Utils.findRequiredViewAsType(source, R.id.et_person_name, "field 'mEtSignInPersonName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_person_name, "field 'mRlSignInPersonName' and method 'onClick'");
    target.mRlSignInPersonName = Utils.castView(view, R.id.rl_person_name, "field 'mRlSignInPersonName'", RelativeLayout.class);
    view2131755393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mEtReservaionExtraDemand = Utils.findRequiredViewAsType(source, R.id.et_reservaion_extra_demand, "field 'mEtReservaionExtraDemand'", EditText.class);
    target.mCbKonwAgreement = Utils.findRequiredViewAsType(source, R.id.cb_konw_agreement, "field 'mCbKonwAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'mTvAggrement' and method 'onClick'");
    target.mTvAggrement = Utils.castView(view, R.id.tv_agreement, "field 'mTvAggrement'", TextView.class);
    view2131755381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvTotleMoney = Utils.findRequiredViewAsType(source, R.id.tv_totle_money, "field 'mTvTotleMoney'", TextView.class);
    target.mOrdeDateTextView = Utils.findRequiredViewAsType(source, R.id.id_order_date_text, "field 'mOrdeDateTextView'", TextView.class);
    target.mOrdeTimeTextView = Utils.findRequiredViewAsType(source, R.id.id_order_time_text, "field 'mOrdeTimeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    view2131755380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This id comes from the com.youth.banner library's R class, not the app's, so the view must
    // carry that library id inside this layout.
    target.mCustomTextView = Utils.findRequiredViewAsType(source, com.youth.banner.R.id.custom, "field 'mCustomTextView'", TextView.class);
    // This view is wired only for clicks and has no field in the activity; the private field below
    // is its only reference.
    view = Utils.findRequiredView(source, R.id.id_order_date, "method 'onClick'");
    view2131755389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_order_time, "method 'onClick'");
    view2131755391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice, or after the target was cleared, fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBannerView = null;
    target.mImgBackActionBarTop = null;
    target.mTvNameMeetingRoom = null;
    target.mTvPrice = null;
    target.mEtSignInPersonName = null;
    target.mRlSignInPersonName = null;
    target.mEtReservaionExtraDemand = null;
    target.mCbKonwAgreement = null;
    target.mTvAggrement = null;
    target.mTvTotleMoney = null;
    target.mOrdeDateTextView = null;
    target.mOrdeTimeTextView = null;
    target.mBtnConfirm = null;
    target.mCustomTextView = null;

    // Listeners are removed as well as references, because each anonymous listener captures target
    // and would otherwise keep the activity reachable from its view.
    view2131755049.setOnClickListener(null);
    view2131755049 = null;
    view2131755393.setOnClickListener(null);
    view2131755393 = null;
    view2131755381.setOnClickListener(null);
    view2131755381 = null;
    view2131755380.setOnClickListener(null);
    view2131755380 = null;
    view2131755389.setOnClickListener(null);
    view2131755389 = null;
    view2131755391.setOnClickListener(null);
    view2131755391 = null;

    // Clearing target last is what makes the guard at the top reject a second unbind.
    this.target = null;
  }
}
