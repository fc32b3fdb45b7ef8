/*
 * Binds the SubscribeDetailsYgxyActivity layout's views to the activity and routes clicks on nine
 * buttons to one shared handler, target.onClick(View). The loading-status view calls
 * target.reload() instead. Each clickable view is also kept in a private field so unbind() can
 * detach its listener. unbind() is valid once after construction: it nulls the target's fields,
 * removes all ten listeners and clears target. Unlike the New activity's binding, it binds no
 * mAction, mBtnInvite or mBtnSignature.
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

public class SubscribeDetailsYgxyActivity_ViewBinding<T extends SubscribeDetailsYgxyActivity> implements Unbinder {
  /**
   * Null only after unbind(); that state makes a repeated unbind() throw.
   */
  protected T target;

  private View loadingStatusView;

  /**
   * This and the other private View fields below each hold one view that received a click
   * listener, one per listener; nothing reads them except unbind().
   */
  private View btnCancelOrderView;

  private View btnGoToPayView;

  private View btnConfirmReceiveOrderView;

  private View btnReturnOrderView;

  private View btnCommentView;

  private View btnGetCarView;

  private View btnDropCarView;

  private View btnRentCancelView;

  private View btnRentPayView;

  @UiThread
  public SubscribeDetailsYgxyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The layout must contain this id and every other id looked up in this constructor, or
    // construction throws with the quoted description and the binding is not created.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadingStatus' and method 'reload'");
    target.mLoadingStatus = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadingStatus'", LoadStateView.class);
    loadingStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    target.mUiContainer = Utils.findRequiredView(source, R.id.layout_ui_container, "field 'mUiContainer'");
    // The view is looked up once and used both as the Button field and as the click source, so
    // both refer to the same object.
    view = Utils.findRequiredView(source, R.id.btn_cancel_order, "field 'mBtnCancelOrder' and method 'onClick'");
    target.mBtnCancelOrder = Utils.castView(view, R.id.btn_cancel_order, "field 'mBtnCancelOrder'", Button.class);
    btnCancelOrderView = view;
    // Debouncing drops a rapid second tap, so one burst of taps on cancel-order reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine buttons call this same method with the clicked view. For example, a tap on
        // btn_go_to_pay passes that button, so the activity must tell buttons apart by the view it
        // receives, such as by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_to_pay, "field 'mBtnGoToPay' and method 'onClick'");
    target.mBtnGoToPay = Utils.castView(view, R.id.btn_go_to_pay, "field 'mBtnGoToPay'", Button.class);
    btnGoToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_receive_order, "field 'mBtnConfirmReceiveOrder' and method 'onClick'");
    target.mBtnConfirmReceiveOrder = Utils.castView(view, R.id.btn_confirm_receive_order, "field 'mBtnConfirmReceiveOrder'", Button.class);
    btnConfirmReceiveOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_return_order, "field 'mBtnReturnOrder' and method 'onClick'");
    target.mBtnReturnOrder = Utils.castView(view, R.id.btn_return_order, "field 'mBtnReturnOrder'", Button.class);
    btnReturnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'mBtnComment' and method 'onClick'");
    target.mBtnComment = Utils.castView(view, R.id.btn_comment, "field 'mBtnComment'", Button.class);
    btnCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views only get fields, not listeners, so unbind() has no saved view to detach for
    // them.
    target.mLlOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'mLlOperation'", LinearLayout.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefresh'", PullToRefreshRecyclerView.class);
    // The same pattern repeats for the four car and rent buttons that follow, each adding one more
    // stored view that unbind() must release.
    view = Utils.findRequiredView(source, R.id.btn_get_car, "field 'mBtnGetCar' and method 'onClick'");
    target.mBtnGetCar = Utils.castView(view, R.id.btn_get_car, "field 'mBtnGetCar'", Button.class);
    btnGetCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_drop_car, "field 'mBtnDropCar' and method 'onClick'");
    target.mBtnDropCar = Utils.castView(view, R.id.btn_drop_car, "field 'mBtnDropCar'", Button.class);
    btnDropCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rent_cancel, "field 'mBtnRentCancel' and method 'onClick'");
    target.mBtnRentCancel = Utils.castView(view, R.id.btn_rent_cancel, "field 'mBtnRentCancel'", Button.class);
    btnRentCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rent_pay, "field 'mBtnRentPay' and method 'onClick'");
    target.mBtnRentPay = Utils.castView(view, R.id.btn_rent_pay, "field 'mBtnRentPay'", Button.class);
    btnRentPayView = view;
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
    // Fails fast on a second call, before the stored views below, which are already null, are
    // dereferenced.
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

    // Each listener is removed before its stored reference is dropped; the anonymous listeners
    // capture target, so a listener left in place would keep the activity reachable from its
    // views.
    loadingStatusView.setOnClickListener(null);
    loadingStatusView = null;
    btnCancelOrderView.setOnClickListener(null);
    btnCancelOrderView = null;
    btnGoToPayView.setOnClickListener(null);
    btnGoToPayView = null;
    btnConfirmReceiveOrderView.setOnClickListener(null);
    btnConfirmReceiveOrderView = null;
    btnReturnOrderView.setOnClickListener(null);
    btnReturnOrderView = null;
    btnCommentView.setOnClickListener(null);
    btnCommentView = null;
    btnGetCarView.setOnClickListener(null);
    btnGetCarView = null;
    btnDropCarView.setOnClickListener(null);
    btnDropCarView = null;
    btnRentCancelView.setOnClickListener(null);
    btnRentCancelView = null;
    btnRentPayView.setOnClickListener(null);
    btnRentPayView = null;

    // Set last, so the null check above treats the binding as cleared only after every field and
    // listener has been released.
    this.target = null;
  }
}
