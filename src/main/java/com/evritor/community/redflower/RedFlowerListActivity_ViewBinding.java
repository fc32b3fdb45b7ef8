/*
 * Butter Knife view binding for RedFlowerListActivity. The constructor looks up the back button,
 * title, tab strip and pager in the given root view and writes them into the activity's fields.
 * unbind clears those fields again and may be called only once per binding.
 */
package com.evritor.community.redflower;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.tablayout.SmartTabLayout;
import com.ixdatec.community.office.R;

public class RedFlowerListActivity_ViewBinding<T extends RedFlowerListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RedFlowerListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'mSmartTabLayout'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.tvTitle = null;
    target.mSmartTabLayout = null;
    target.mViewPager = null;

    // Dropping target is what lets a repeated unbind be detected.
    this.target = null;
  }
}
