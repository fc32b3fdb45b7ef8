/*
 * Binds the views of the SubscribeDetailsNewActivity layout to the activity's fields, and unbinds
 * them again through the ButterKnife Unbinder contract. The constructor looks each id up in the
 * source view once and stores it on the target. It also wires the loading-status view's click to
 * target.reload(). unbind() must run after the constructor and only once: it nulls every field it
 * set, detaches the single click listener and clears target.
 */
package com.evritor.community.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.ixdatec.community.office.R;

public class SubscribeDetailsNewActivity_ViewBinding<T extends SubscribeDetailsNewActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses a null value here to detect a second
   * call.
   */
  protected T target;

  /**
   * Kept only so unbind() can remove the click listener set in the constructor; the field on the
   * target is nulled separately.
   */
  private View loadingStatusView;

  @UiThread
  public SubscribeDetailsNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the mLoadingStatus field and the reload click handler, so the cast
    // view and the clicked view are the same object.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadingStatus' and method 'reload'");
    target.mLoadingStatus = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadingStatus'", LoadStateView.class);
    loadingStatusView = view;
    // The debouncing listener drops rapid repeated taps, so a burst of clicks on the loading view
    // triggers reload() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.mUiContainer = Utils.findRequiredView(source, R.id.layout_ui_container, "field 'mUiContainer'");
    target.mBtnCancelOrder = Utils.findRequiredViewAsType(source, R.id.btn_cancel_order, "field 'mBtnCancelOrder'", Button.class);
    target.mBtnGoToPay = Utils.findRequiredViewAsType(source, R.id.btn_go_to_pay, "field 'mBtnGoToPay'", Button.class);
    target.mBtnConfirmReceiveOrder = Utils.findRequiredViewAsType(source, R.id.btn_confirm_receive_order, "field 'mBtnConfirmReceiveOrder'", Button.class);
    target.mBtnReturnOrder = Utils.findRequiredViewAsType(source, R.id.btn_return_order, "field 'mBtnReturnOrder'", Button.class);
    target.mBtnComment = Utils.findRequiredViewAsType(source, R.id.btn_comment, "field 'mBtnComment'", Button.class);
    target.mLlOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'mLlOperation'", LinearLayout.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefresh'", PullToRefreshRecyclerView.class);
    target.mBtnGetCar = Utils.findRequiredViewAsType(source, R.id.btn_get_car, "field 'mBtnGetCar'", Button.class);
    target.mBtnDropCar = Utils.findRequiredViewAsType(source, R.id.btn_drop_car, "field 'mBtnDropCar'", Button.class);
    target.mBtnRentCancel = Utils.findRequiredViewAsType(source, R.id.btn_rent_cancel, "field 'mBtnRentCancel'", Button.class);
    target.mBtnRentPay = Utils.findRequiredViewAsType(source, R.id.btn_rent_pay, "field 'mBtnRentPay'", Button.class);
    target.mAction = Utils.findRequiredView(source, R.id.id_action, "field 'mAction'");
    // Both this and mBtnSignature are cast to LinearLayout, not Button, so the layout must use a
    // LinearLayout (or subclass) at these ids or the cast fails.
    target.mBtnInvite = Utils.findRequiredViewAsType(source, R.id.id_invite_attend, "field 'mBtnInvite'", LinearLayout.class);
    target.mBtnSignature = Utils.findRequiredViewAsType(source, R.id.id_meeting_signature, "field 'mBtnSignature'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call ends here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLoadingStatus = null;
    target.mUiContainer = null;
    target.mBtnCancelOrder = null;
    target.mBtnGoToPay = null;
    target.mBtnConfirmReceiveOrder = null;
    target.mBtnReturnOrder = null;
    target.mBtnComment = null;
    target.mLlOperation = null;
    target.pullToRefresh = null;
    target.mBtnGetCar = null;
    target.mBtnDropCar = null;
    target.mBtnRentCancel = null;
    target.mBtnRentPay = null;
    target.mAction = null;
    target.mBtnInvite = null;
    target.mBtnSignature = null;

    // Removing the listener drops the anonymous class's reference to target held by the view.
    loadingStatusView.setOnClickListener(null);
    loadingStatusView = null;
    // Cleared last so that a failure in the steps above leaves the binding still marked as bound.
    this.target = null;
  }
}
