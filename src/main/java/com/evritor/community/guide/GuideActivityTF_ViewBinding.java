/*
 * Butter Knife binding that finds the pager, indicator and button by id in the source view and
 * stores them into the activity's fields; unbind clears those fields and works only once.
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

public class GuideActivityTF_ViewBinding<T extends GuideActivityTF> implements Unbinder {
  protected T target;

  @UiThread
  public GuideActivityTF_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or of another type, naming the field in
    // the message.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_activity_guide1, "field 'viewpager'", ViewPager.class);
    target.cindicator = Utils.findRequiredViewAsType(source, R.id.cindicator_activity_guide1, "field 'cindicator'", CirclePageIndicator.class);
    target.openRightNow = Utils.findRequiredViewAsType(source, R.id.btn_open_right_now, "field 'openRightNow'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.cindicator = null;
    target.openRightNow = null;
  }
}
