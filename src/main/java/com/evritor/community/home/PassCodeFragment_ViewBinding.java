/*
 * Binds PassCodeFragment's nine view fields and two click targets. Clicking the loading-status
 * view calls reload, and clicking the fl_qrcode frame calls clickRefreshPassCode. The frame has no
 * field in the fragment; it is only a click target. unbind nulls the fields, then detaches both
 * listeners, and can run only once.
 */
package com.evritor.community.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

public class PassCodeFragment_ViewBinding<T extends PassCodeFragment> implements Unbinder {
  protected T target;

  private View loadingStatusView;

  /**
   * Only this binding holds the fl_qrcode frame, so unbind can remove its listener.
   */
  private View qrcodeView;

  @UiThread
  public PassCodeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This view is both the mLoadStateView field and the reload click target, so it is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    loadingStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    // These lookups are plain required views with a type check and no listeners.
    target.uiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'uiContainer'", RelativeLayout.class);
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
    target.starLayout = Utils.findRequiredViewAsType(source, R.id.star_container, "field 'starLayout'", RelativeLayout.class);
    target.mTvPassFailNotice = Utils.findRequiredViewAsType(source, R.id.tv_pass_fail_notice, "field 'mTvPassFailNotice'", TextView.class);
    target.mLlContainerPassFailInfo = Utils.findRequiredViewAsType(source, R.id.ll_container_pass_fail_info, "field 'mLlContainerPassFailInfo'", LinearLayout.class);
    target.mLlPassNotice = Utils.findRequiredViewAsType(source, R.id.ll_pass_notice, "field 'mLlPassNotice'", LinearLayout.class);
    target.mLlContainerActivities = Utils.findRequiredViewAsType(source, R.id.ll_container_activities, "field 'mLlContainerActivities'", LinearLayout.class);
    target.mTvActivities = Utils.findRequiredViewAsType(source, R.id.tv_activities, "field 'mTvActivities'", TextView.class);
    // The message mentions only the method, since no fragment field holds this view. A missing
    // fl_qrcode id fails here with that description.
    view = Utils.findRequiredView(source, R.id.fl_qrcode, "method 'clickRefreshPassCode'");
    qrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRefreshPassCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLoadStateView = null;
    target.uiContainer = null;
    target.iv_qrcode = null;
    target.starLayout = null;
    target.mTvPassFailNotice = null;
    target.mLlContainerPassFailInfo = null;
    target.mLlPassNotice = null;
    target.mLlContainerActivities = null;
    target.mTvActivities = null;

    // Listeners are removed after the fields are cleared, so a late click cannot call reload or
    // clickRefreshPassCode on the unbound fragment.
    loadingStatusView.setOnClickListener(null);
    loadingStatusView = null;
    qrcodeView.setOnClickListener(null);
    qrcodeView = null;

    this.target = null;
  }
}
