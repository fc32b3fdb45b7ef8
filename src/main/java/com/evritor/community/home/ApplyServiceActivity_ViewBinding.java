/*
 * Butter Knife binding that stores four views into ApplyServiceActivity and forwards clicks on the
 * back image and the loading-status view to the activity's onClick. The two clickable views are
 * kept in this object's own fields, so that unbind can detach their listeners after the activity's
 * fields have been nulled.
 */
package com.evritor.community.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

public class ApplyServiceActivity_ViewBinding<T extends ApplyServiceActivity> implements Unbinder {
  protected T target;

  private View viewImgBackActionBarTop;

  private View viewLayoutLoadingStatus;

  @UiThread
  public ApplyServiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split because the uncast view is also needed to attach the listener and
    // to keep in viewImgBackActionBarTop.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop' and method 'onClick'");
    target.mImgBackActionBarTop = Utils.castView(view, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop'", ImageView.class);
    viewImgBackActionBarTop = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitleActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'mTvTitleActionBarTop'", TextView.class);
    // Same two-step pattern as the back image: the loading-status view is both a typed field and a
    // click source.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLayoutLoadingStatus' and method 'onClick'");
    target.mLayoutLoadingStatus = Utils.castView(view, R.id.layout_loading_status, "field 'mLayoutLoadingStatus'", LoadStateView.class);
    viewLayoutLoadingStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mLayoutUiContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBackActionBarTop = null;
    target.mTvTitleActionBarTop = null;
    target.mLayoutLoadingStatus = null;
    target.mLayoutUiContainer = null;

    // Removing the listeners drops their captured reference to the activity.
    viewImgBackActionBarTop.setOnClickListener(null);
    viewImgBackActionBarTop = null;
    viewLayoutLoadingStatus.setOnClickListener(null);
    viewLayoutLoadingStatus = null;
  }
}
