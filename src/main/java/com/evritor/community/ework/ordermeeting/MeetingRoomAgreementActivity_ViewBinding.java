/*
 * Binds the agreement screen's back arrow, title and agreement text into the activity's fields,
 * and routes back-arrow clicks to its no-argument onClick. Only the back arrow gets a listener,
 * and it is kept in a field so unbind can detach it. unbind clears the three view fields, removes
 * the listener and drops the target; a repeated call throws IllegalStateException.
 */
package com.evritor.community.ework.ordermeeting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdatec.community.office.R;

public class MeetingRoomAgreementActivity_ViewBinding<T extends MeetingRoomAgreementActivity> implements Unbinder {
  protected T target;

  private View view2131755049;

  @UiThread
  public MeetingRoomAgreementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type makes Utils throw here, naming the field and the
    // method in the message.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop' and method 'onClick'");
    target.mImgBackActionBarTop = Utils.castView(view, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop'", ImageView.class);
    view2131755049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is not forwarded, because the activity's onClick takes no parameters.
        target.onClick();
      }
    });
    target.mTvTitleActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'mTvTitleActionBarTop'", TextView.class);
    target.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; target is set to null at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgBackActionBarTop = null;
    target.mTvTitleActionBarTop = null;
    target.mTvAgreement = null;

    // Removing the listener releases the anonymous instance that captures target.
    view2131755049.setOnClickListener(null);
    view2131755049 = null;

    this.target = null;
  }
}
