/*
 * Binds HouseBuildingChildActivity's title text and back icon, the same two views as the other
 * house screens, and releases them in unbind.
 */
package com.evritor.community.individuation.ehouse.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixdatec.community.office.R;

public class HouseBuildingChildActivity_ViewBinding implements Unbinder {
  private HouseBuildingChildActivity target;

  @UiThread
  public HouseBuildingChildActivity_ViewBinding(HouseBuildingChildActivity target) {
    // Without an explicit root, the decor view serves as the source for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseBuildingChildActivity_ViewBinding(final HouseBuildingChildActivity target, View source) {
    this.target = target;

    // Each lookup insists that the view exists and has the field's type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseBuildingChildActivity target = this.target;
    // Guards against a second unbind; the reference is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
  }
}
