/*
 * Looks up GuideActivityMct's pager, page indicator and open-now button by id and stores them in
 * the activity's fields when ButterKnife.bind runs; unbind nulls those fields and may run only
 * once. No click listeners are attached here, as the activity sets its own in initEvent.
 */
package com.evritor.community.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.viewpagerindicator.CirclePageIndicator;
import com.ixdatec.community.office.R;

public class GuideActivityMct_ViewBinding<T extends GuideActivityMct> implements Unbinder {
  protected T target;

  @UiThread
  public GuideActivityMct_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_activity_guide1, "field 'viewpager'", ViewPager.class);
    target.cindicator = Utils.findRequiredViewAsType(source, R.id.cindicator_activity_guide1, "field 'cindicator'", CirclePageIndicator.class);
    target.openRightNow = Utils.findRequiredViewAsType(source, R.id.btn_open_right_now, "field 'openRightNow'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpager = null;
    target.cindicator = null;
    target.openRightNow = null;

    this.target = null;
  }
}
