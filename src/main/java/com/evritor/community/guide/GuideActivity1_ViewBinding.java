/*
 * Wires GuideActivity1's views when ButterKnife.bind runs: the constructor looks up each required
 * view by id, casts it into the activity's fields and attaches debouncing click listeners that
 * call regist and login. unbind reverses this by nulling the activity's fields and removing both
 * listeners, and may run only once.
 */
package com.evritor.community.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.viewpagerindicator.CirclePageIndicator;
import com.ixdatec.community.office.R;

/**
 * Keeps the target and both clicked views so unbind can later detach the listeners it set.
 */
public class GuideActivity1_ViewBinding<T extends GuideActivity1> implements Unbinder {
  protected T target;

  private View btnRegistView;

  private View btnLoginView;

  @UiThread
  public GuideActivity1_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_activity_guide1, "field 'viewpager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_regist_activity_guide1, "field 'btnRegist' and method 'regist'");
    target.btnRegist = Utils.castView(view, R.id.btn_regist_activity_guide1, "field 'btnRegist'", Button.class);
    btnRegistView = view;
    // ButterKnife's debouncing listener drops repeat clicks until it re-enables itself; regist
    // then applies its own fast-double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regist();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_activity_guide1, "field 'btnLogin' and method 'login'");
    target.btnLogin = Utils.castView(view, R.id.btn_login_activity_guide1, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    target.cindicator = Utils.findRequiredViewAsType(source, R.id.cindicator_activity_guide1, "field 'cindicator'", CirclePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpager = null;
    target.btnRegist = null;
    target.btnLogin = null;
    target.cindicator = null;

    // Listeners are removed from the held views, since the anonymous listeners capture target and
    // would otherwise keep referring to the activity.
    btnRegistView.setOnClickListener(null);
    btnRegistView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;

    this.target = null;
  }
}
