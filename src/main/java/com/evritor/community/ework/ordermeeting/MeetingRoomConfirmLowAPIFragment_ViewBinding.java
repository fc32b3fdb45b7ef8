/*
 * Connects a MeetingRoomConfirmLowAPIFragment to its inflated view. The constructor looks up five
 * required views, assigns them to the fragment's fields and routes clicks on the confirm and
 * dismiss buttons to the fragment's onClick. unbind reverses this and may run only once per
 * binding.
 */
package com.evritor.community.ework.ordermeeting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdatec.community.office.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MeetingRoomConfirmLowAPIFragment_ViewBinding<T extends MeetingRoomConfirmLowAPIFragment> implements Unbinder {
  protected T target;

  /**
   * The confirm button view, kept so unbind can detach its listener.
   */
  private View view2131755380;

  /**
   * The dismiss button view, kept for the same reason.
   */
  private View view2131755381;

  @UiThread
  public MeetingRoomConfirmLowAPIFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, if the layout lacks the id or the view has
    // another type.
    target.mIvMeetingRoom = Utils.findRequiredViewAsType(source, R.id.iv_meeting_room, "field 'mIvMeetingRoom'", RoundedImageView.class);
    target.mTvNameMeetingRoom = Utils.findRequiredViewAsType(source, R.id.tv_name_meeting_room, "field 'mTvNameMeetingRoom'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    view2131755380 = view;
    // Debouncing drops a repeat click that comes before the posted re-enable runs, so a double tap
    // confirms or dismisses once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dismiss, "field 'mBtnDismiss' and method 'onClick'");
    target.mBtnDismiss = Utils.castView(view, R.id.btn_dismiss, "field 'mBtnDismiss'", Button.class);
    view2131755381 = view;
    // The dismiss button shares the same onClick, which tells the buttons apart by view id.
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
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the fragment release its views after they are destroyed.
    target.mIvMeetingRoom = null;
    target.mTvNameMeetingRoom = null;
    target.mTvPrice = null;
    target.mBtnConfirm = null;
    target.mBtnDismiss = null;

    // Each listener is removed before its view reference is dropped, so no click can reach the
    // fragment afterwards.
    view2131755380.setOnClickListener(null);
    view2131755380 = null;
    view2131755381.setOnClickListener(null);
    view2131755381 = null;

    this.target = null;
  }
}
