/*
 * Connects OrderTableFilterActivity's three text fields and submit button to the views under
 * source, forwards taps to its handlers, and undoes all of it in unbind. The constructor fetches
 * each view by id, failing if any is missing, stores the fields on the target, and wraps each
 * handler call in a DebouncingOnClickListener, which drops a second click that arrives in quick
 * succession. The submit button and the area, begin-time and stay-time rows are also kept in four
 * private fields, so unbind can detach their listeners before dropping every reference. A second
 * unbind throws IllegalStateException.
 */
package com.evritor.community.ework.ordertable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdatec.community.office.R;

public class OrderTableFilterActivity_ViewBinding<T extends OrderTableFilterActivity> implements Unbinder {
  protected T target;

  private View view2131755458;

  private View view2131756102;

  private View view2131756079;

  private View view2131756104;

  @UiThread
  public OrderTableFilterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step; a missing view, or one of another
    // type, throws with the quoted text naming the field.
    target.tv_order_area = Utils.findRequiredViewAsType(source, R.id.tv_order_area, "field 'tv_order_area'", TextView.class);
    target.tv_order_begin_time = Utils.findRequiredViewAsType(source, R.id.tv_order_begin_time, "field 'tv_order_begin_time'", TextView.class);
    target.tv_order_stay_time = Utils.findRequiredViewAsType(source, R.id.tv_order_stay_time, "field 'tv_order_stay_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'submit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view2131755458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    // The three rows are bound only for their clicks: the target keeps no field for them, and each
    // tap runs the matching handler, which opens a chooser or the date dialog.
    view = Utils.findRequiredView(source, R.id.id_order_area, "method 'orderArea'");
    view2131756102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_order_begin_time, "method 'orderBeginTime'");
    view2131756079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderBeginTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_order_stay_time, "method 'orderStayTime'");
    view2131756104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderStayTime();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_order_area = null;
    target.tv_order_begin_time = null;
    target.tv_order_stay_time = null;
    target.btn_submit = null;

    // Each listener is cleared before its reference is dropped, so a tap after unbind no longer
    // reaches the released target.
    view2131755458.setOnClickListener(null);
    view2131755458 = null;
    view2131756102.setOnClickListener(null);
    view2131756102 = null;
    view2131756079.setOnClickListener(null);
    view2131756079 = null;
    view2131756104.setOnClickListener(null);
    view2131756104 = null;

    this.target = null;
  }
}
