/*
 * Butter Knife binding that fills the six bound fields of BusinessServiceActivity from the source
 * view by id. Each lookup is required and type-checked. unbind nulls the fields and refuses a
 * second call.
 */
package com.evritor.community.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdatec.community.office.R;

public class BusinessServiceActivity_ViewBinding<T extends BusinessServiceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BusinessServiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or not a TextView.
    target.mTvBusinessName = Utils.findRequiredViewAsType(source, R.id.business_name, "field 'mTvBusinessName'", TextView.class);
    target.mTvBusinessHours = Utils.findRequiredViewAsType(source, R.id.business_hours, "field 'mTvBusinessHours'", TextView.class);
    target.mTvBusinessNotice = Utils.findRequiredViewAsType(source, R.id.business_notice, "field 'mTvBusinessNotice'", TextView.class);
    // This is the content view that the download handler later re-sets to show fetched images.
    target.mTvBusinessContent = Utils.findRequiredViewAsType(source, R.id.business_content, "field 'mTvBusinessContent'", TextView.class);
    target.mTvBusinessAddress = Utils.findRequiredViewAsType(source, R.id.business_address, "field 'mTvBusinessAddress'", TextView.class);
    // Declared as an ImageView despite its TextView-style field name.
    target.mTvBusinessImg = Utils.findRequiredViewAsType(source, R.id.business_img, "field 'mTvBusinessImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBusinessName = null;
    target.mTvBusinessHours = null;
    target.mTvBusinessNotice = null;
    target.mTvBusinessContent = null;
    target.mTvBusinessAddress = null;
    target.mTvBusinessImg = null;
  }
}
