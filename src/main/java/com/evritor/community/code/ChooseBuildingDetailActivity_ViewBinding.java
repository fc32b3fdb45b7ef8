/*
 * Binds the action-bar back image, title, save text and recycler view of
 * ChooseBuildingDetailActivity into its fields. Clicks on the back image go to back and clicks on
 * the save text go to save. unbind clears the four fields and the two listeners, and may be called
 * only once.
 */
package com.evritor.community.code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdatec.community.office.R;

public class ChooseBuildingDetailActivity_ViewBinding<T extends ChooseBuildingDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View imgBackView;

  private View tvSaveView;

  @UiThread
  public ChooseBuildingDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'back'");
    target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The title and recycler view are bound without listeners, so unbind only needs to clear their
    // fields.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_action_bar_top, "field 'tvSave' and method 'save'");
    target.tvSave = Utils.castView(view, R.id.tv_save_action_bar_top, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // The debouncing listener ignores a quick second tap, so save is not called twice by a double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.mRecycyle = Utils.findRequiredViewAsType(source, R.id.recycyle_activity_choose_building_detail, "field 'mRecycyle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.mRecycyle = null;

    // Removing the listeners drops the anonymous classes' references to target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;

    // target is cleared last, which arms the check at the top of unbind.
    this.target = null;
  }
}
