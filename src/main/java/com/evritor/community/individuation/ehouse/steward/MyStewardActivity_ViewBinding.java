/*
 * Binds the back icon and the title of MyStewardActivity to its fields and clears them again on
 * unbind; each binding serves one target once.
 */
package com.evritor.community.individuation.ehouse.steward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixdatec.community.office.R;

public class MyStewardActivity_ViewBinding implements Unbinder {
  private MyStewardActivity target;

  @UiThread
  public MyStewardActivity_ViewBinding(MyStewardActivity target) {
    // The decor view is the search root, so the ids are looked up in the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStewardActivity_ViewBinding(final MyStewardActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStewardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
  }
}
