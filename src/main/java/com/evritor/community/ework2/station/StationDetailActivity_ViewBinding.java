/*
 * Fills the target activity's view fields from a source view tree and routes taps on six of those
 * views to the activity's onClick(View) handler. The constructor looks up each view by id, checks
 * its type, and stores it in the target's field. For each clickable view it also keeps a private
 * reference, so unbind can detach the listener after the target's fields are nulled. The
 * constructor must run before unbind. unbind may run only once, since a second call finds target
 * null and throws.
 */
package com.evritor.community.ework2.station;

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

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.slider.SliderLayout;
import com.ixdatec.community.office.R;

public class StationDetailActivity_ViewBinding<T extends StationDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind, so null here means the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * This field and the four after it, plus loadingStatusView, hold the clicked views only so
   * unbind can remove their listeners.
   */
  private View imgBackView;

  private View deleteStationView;

  private View addStationView;

  private View moreDetailView;

  private View bookNowView;

  private View loadingStatusView;

  @UiThread
  public StationDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, using the description string in the
    // message, so a layout without this view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so a type mismatch in the layout also
    // fails here.
    target.mImgBackActionBarTop = Utils.castView(view, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores further clicks until its re-enable runnable runs on the main
    // thread, so a fast double tap reaches onClick once. All six handlers pass the clicked view,
    // and the activity tells them apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only need a field and no listener are found and type-checked in one call.
    target.mTvTitleActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'mTvTitleActionBarTop'", TextView.class);
    target.mSliderLayout = Utils.findRequiredViewAsType(source, R.id.slider_layout, "field 'mSliderLayout'", SliderLayout.class);
    target.mTvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'mTvStationName'", TextView.class);
    target.mTvStationRemainNumber = Utils.findRequiredViewAsType(source, R.id.tv_station_remain_number, "field 'mTvStationRemainNumber'", TextView.class);
    target.mTvBookDate = Utils.findRequiredViewAsType(source, R.id.tv_book_date, "field 'mTvBookDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delte_station, "field 'mTvDelteStation' and method 'onClick'");
    target.mTvDelteStation = Utils.castView(view, R.id.tv_delte_station, "field 'mTvDelteStation'", TextView.class);
    deleteStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtStationBookNumber = Utils.findRequiredViewAsType(source, R.id.et_station_book_number, "field 'mEtStationBookNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_station, "field 'mTvAddStation' and method 'onClick'");
    target.mTvAddStation = Utils.castView(view, R.id.tv_add_station, "field 'mTvAddStation'", TextView.class);
    addStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'mTvOpenTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'mRlMoreDetail' and method 'onClick'");
    target.mRlMoreDetail = Utils.castView(view, R.id.rl_more, "field 'mRlMoreDetail'", RelativeLayout.class);
    moreDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvProvide = Utils.findRequiredViewAsType(source, R.id.tv_provide, "field 'mTvProvide'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_book_now, "field 'mTvBookNow' and method 'onClick'");
    target.mTvBookNow = Utils.castView(view, R.id.tv_book_now, "field 'mTvBookNow'", TextView.class);
    bookNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mLayoutUiContainer'", RelativeLayout.class);
    // The loading-status view is both a field and a click target, so the activity can react to
    // taps on it, for example to retry a load.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLayoutLoadingStatus' and method 'onClick'");
    target.mLayoutLoadingStatus = Utils.castView(view, R.id.layout_loading_status, "field 'mLayoutLoadingStatus'", LoadStateView.class);
    loadingStatusView = view;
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
    // The local copy lets the null check and the nulling below work on one value, and the check
    // rejects a second unbind.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled, so the activity stops holding views once it is
    // unbound.
    target.mImgBackActionBarTop = null;
    target.mTvTitleActionBarTop = null;
    target.mSliderLayout = null;
    target.mTvStationName = null;
    target.mTvStationRemainNumber = null;
    target.mTvBookDate = null;
    target.mTvDelteStation = null;
    target.mEtStationBookNumber = null;
    target.mTvAddStation = null;
    target.mTvAddress = null;
    target.mTvOpenTime = null;
    target.mRlMoreDetail = null;
    target.mTvProvide = null;
    target.mTvPrice = null;
    target.mTvBookNow = null;
    target.mLayoutUiContainer = null;
    target.mLayoutLoadingStatus = null;

    // Listeners are removed through the private view references because the target fields above
    // are already null by this point.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    deleteStationView.setOnClickListener(null);
    deleteStationView = null;
    addStationView.setOnClickListener(null);
    addStationView = null;
    moreDetailView.setOnClickListener(null);
    moreDetailView = null;
    bookNowView.setOnClickListener(null);
    bookNowView = null;
    loadingStatusView.setOnClickListener(null);
    loadingStatusView = null;

    // Nulling target last marks the binding as cleared for the check at the top.
    this.target = null;
  }
}
