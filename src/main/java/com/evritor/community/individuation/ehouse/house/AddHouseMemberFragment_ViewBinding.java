/*
 * Connects AddHouseMemberFragment's fields to views inside the given root. Clicks on three of
 * those views, the family row, the renter row and the submit text, go to the fragment's single
 * onClick with the clicked view passed in so it can tell them apart. The clickable views are also
 * kept here so unbind can detach their listeners. unbind must be called only once, after which
 * this object holds nothing.
 */
package com.evritor.community.individuation.ehouse.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ixdatec.community.office.R;

public class AddHouseMemberFragment_ViewBinding implements Unbinder {
  private AddHouseMemberFragment target;

  private View viewRlselectfamily;

  private View viewRlselectrenter;

  private View viewTvsubmit;

  @UiThread
  public AddHouseMemberFragment_ViewBinding(final AddHouseMemberFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View first, cast to its field type,
    // then given a listener.
    View view;
    target.mTvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'mTvUnitName'", TextView.class);
    target.mEtMemberName = Utils.findRequiredViewAsType(source, R.id.et_member_name, "field 'mEtMemberName'", EditText.class);
    target.mEtMemberPhone = Utils.findRequiredViewAsType(source, R.id.et_member_phone, "field 'mEtMemberPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_select_family, "field 'mRlSelectFamily' and method 'onClick'");
    target.mRlSelectFamily = Utils.castView(view, R.id.rl_select_family, "field 'mRlSelectFamily'", RelativeLayout.class);
    // Kept so unbind can remove the listener; the fragment's field alone is nulled before that
    // step.
    viewRlselectfamily = view;
    // Debouncing drops further clicks that arrive before the listener re-enables itself, so a fast
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvFamily = Utils.findRequiredViewAsType(source, R.id.iv_family, "field 'mIvFamily'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_renter, "field 'mRlSelectRenter' and method 'onClick'");
    target.mRlSelectRenter = Utils.castView(view, R.id.rl_select_renter, "field 'mRlSelectRenter'", RelativeLayout.class);
    viewRlselectrenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvRenter = Utils.findRequiredViewAsType(source, R.id.iv_renter, "field 'mIvRenter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewTvsubmit = view;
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
    AddHouseMemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of running again.
    this.target = null;

    target.mTvUnitName = null;
    target.mEtMemberName = null;
    target.mEtMemberPhone = null;
    target.mRlSelectFamily = null;
    target.mIvFamily = null;
    target.mRlSelectRenter = null;
    target.mIvRenter = null;
    target.mTvSubmit = null;

    // Listeners are removed through the kept views because the fragment's fields were nulled just
    // above; without this step the views would still hold the fragment.
    viewRlselectfamily.setOnClickListener(null);
    viewRlselectfamily = null;

    viewRlselectrenter.setOnClickListener(null);
    viewRlselectrenter = null;

    viewTvsubmit.setOnClickListener(null);
    viewTvsubmit = null;
  }
}
