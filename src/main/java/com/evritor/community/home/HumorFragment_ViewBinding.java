/*
 * Wires HumorFragment's six view fields to views in its inflated layout, and clears them again.
 * The constructor runs when ButterKnife.bind is called on the fragment. Each lookup throws right
 * away if the id is missing or the view has a different type. unbind nulls the fields and can run
 * only once.
 */
package com.evritor.community.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.tablayout.SmartTabLayout;
import com.ixdatec.community.office.R;

public class HumorFragment_ViewBinding<T extends HumorFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HumorFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The fields are assigned directly, so they must not be private in HumorFragment. The quoted
    // text names the field in the exception thrown when the view is missing.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'mSmartTabLayout'", SmartTabLayout.class);
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", LinearLayout.class);
    target.mLoadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a second call ends here with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.tvTitle = null;
    target.imgBack = null;
    target.mSmartTabLayout = null;
    target.mUiContainer = null;
    target.mLoadStateView = null;

    this.target = null;
  }
}
