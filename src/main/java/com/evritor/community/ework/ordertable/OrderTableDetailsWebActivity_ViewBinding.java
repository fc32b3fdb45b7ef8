/*
 * Connects OrderTableDetailsWebActivity's bound fields and click handlers to the views under
 * source, and undoes that in unbind. The constructor looks up each view by id, assigns the load
 * state view, container, web view and phone button to the target, and attaches
 * DebouncingOnClickListeners that forward taps to reload, callPhone and book. The three clickable
 * views are kept in private fields only so unbind can remove their listeners. unbind then nulls
 * the target's fields and the target itself, so a second call throws IllegalStateException.
 */
package com.evritor.community.ework.ordertable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

public class OrderTableDetailsWebActivity_ViewBinding<T extends OrderTableDetailsWebActivity> implements Unbinder {
  protected T target;

  private View view2131755060;

  private View view2131756474;

  private View view2131756475;

  @UiThread
  public OrderTableDetailsWebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names what needed the view
    // for that error; here one view serves as both a field and a click source.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    view2131755060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    target.v_container = Utils.findRequiredView(source, R.id.id_container, "field 'v_container'");
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView_detail, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_to_shopping_trolley, "field 'btn_phone' and method 'callPhone'");
    target.btn_phone = Utils.castView(view, R.id.btn_add_to_shopping_trolley, "field 'btn_phone'", Button.class);
    view2131756474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'book'");
    view2131756475 = view;
    // btn_buy is bound only for its click, so no field on the target receives it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.book();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLoadStateView = null;
    target.v_container = null;
    target.mWebView = null;
    target.btn_phone = null;

    // Listeners are detached before the references are dropped, so a tap after unbind no longer
    // reaches the released target.
    view2131755060.setOnClickListener(null);
    view2131755060 = null;
    view2131756474.setOnClickListener(null);
    view2131756474 = null;
    view2131756475.setOnClickListener(null);
    view2131756475 = null;

    this.target = null;
  }
}
