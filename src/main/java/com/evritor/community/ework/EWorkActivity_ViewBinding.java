/*
 * Connects EWorkActivity to its layout: the constructor looks up each required view in source,
 * stores it in the activity's field, and attaches debounced click listeners that call the
 * activity's handler methods. Views that only carry a listener are kept in this object's fields so
 * unbind can detach them later. unbind nulls every activity field, removes each listener and then
 * clears target. A second call throws, because target is already null.
 */
package com.evritor.community.ework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.slider.SliderLayout;
import com.ixdatec.community.office.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class EWorkActivity_ViewBinding<T extends EWorkActivity> implements Unbinder {
  /**
   * Null after unbind; this is the check that rejects a repeated unbind.
   */
  protected T target;

  /**
   * The six View fields keep the clickable views, so unbind can remove their listeners even where
   * the activity has no field for them.
   */
  private View view2131755922;

  private View view2131755335;

  private View view2131755732;

  private View view2131755734;

  private View view2131755736;

  private View view2131755740;

  @UiThread
  public EWorkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // One lookup serves both the btn_service field and the service() click handler; castView then
    // checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_change_project, "field 'btn_service' and method 'service'");
    target.btn_service = Utils.castView(view, R.id.btn_change_project, "field 'btn_service'", Button.class);
    view2131755922 = view;
    // DebouncingOnClickListener passes only the first of rapid repeated taps to the handler, on
    // top of the isFastDoubleClick checks in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.service();
      }
    });
    target.mLoadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'container'", PercentRelativeLayout.class);
    target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.slider_ework, "field 'sliderLayout'", SliderLayout.class);
    target.v_pm = Utils.findRequiredView(source, R.id.id_pm, "field 'v_pm'");
    target.tv_pm = Utils.findRequiredViewAsType(source, R.id.tv_pm, "field 'tv_pm'", TextView.class);
    // btn_back has no activity field, so only this class keeps a reference to it, for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    view2131755335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_order_table, "method 'orderTable'");
    view2131755732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderTable();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_order_meeting_room, "method 'orderMeetingRoom'");
    view2131755734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderMeetingRoom();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_order_shower_room, "method 'orderShowerRoom'");
    view2131755736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderShowerRoom();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_order_visit, "method 'orderVisit'");
    view2131755740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderVisit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.btn_service = null;
    target.mLoadStateView = null;
    target.container = null;
    target.sliderLayout = null;
    target.v_pm = null;
    target.tv_pm = null;

    // Each listener is removed before the reference is dropped, so the views no longer hold the
    // anonymous listeners, which capture target.
    view2131755922.setOnClickListener(null);
    view2131755922 = null;
    view2131755335.setOnClickListener(null);
    view2131755335 = null;
    view2131755732.setOnClickListener(null);
    view2131755732 = null;
    view2131755734.setOnClickListener(null);
    view2131755734 = null;
    view2131755736.setOnClickListener(null);
    view2131755736 = null;
    view2131755740.setOnClickListener(null);
    view2131755740 = null;

    this.target = null;
  }
}
