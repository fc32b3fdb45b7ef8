/*
 * Binds nine views of the ChooseBuildingActivity layout into the activity's fields. Six of those
 * views get debounced click listeners that forward to the activity's methods: back, choseCity,
 * changeMutilChoiceType, saveSelectedList, cancelMutilChoiceType and reload. Each clickable view
 * is also stored in a private field of its own, so unbind can remove exactly those listeners. The
 * constructor runs on the UI thread. unbind then clears every target field and listener, and a
 * second call throws IllegalStateException.
 */
package com.evritor.community.code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

public class ChooseBuildingActivity_ViewBinding<T extends ChooseBuildingActivity> implements Unbinder {
  protected T target;

  /**
   * The six view fields below track only the views that received listeners; views bound without a
   * click handler are not kept here.
   */
  private View btnBackView;

  private View tvTitleView;

  private View btnMoreView;

  private View btnSaveView;

  private View btnCancelView;

  private View loadStateClickView;

  @UiThread
  public ChooseBuildingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view: findRequiredView fails with the
    // description if the id is absent, and castView then checks the type before the field is set.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back_personal_activity_home1, "field 'btnBack' and method 'back'");
    target.btnBack = Utils.castView(view, R.id.btn_back_personal_activity_home1, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The title text is clickable as well, and taps on it go to choseCity.
    view = Utils.findRequiredView(source, R.id.tv_title_home_activity_home1, "field 'tvTitle' and method 'choseCity'");
    target.tvTitle = Utils.castView(view, R.id.tv_title_home_activity_home1, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseCity();
      }
    });
    // The drop-down button and the UI container are only assigned, so unbind has no listener to
    // remove for them.
    target.btnDropDown = Utils.findRequiredViewAsType(source, R.id.btn_dropdown_activity_home1, "field 'btnDropDown'", Button.class);
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_more_activity_home1, "field 'btnMore' and method 'changeMutilChoiceType'");
    target.btnMore = Utils.castView(view, R.id.btn_more_activity_home1, "field 'btnMore'", Button.class);
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMutilChoiceType();
      }
    });
    // The view with the save id fills the field btnConfirm, and its clicks call saveSelectedList.
    view = Utils.findRequiredView(source, R.id.btn_save_activity_home1, "field 'btnConfirm' and method 'saveSelectedList'");
    target.btnConfirm = Utils.castView(view, R.id.btn_save_activity_home1, "field 'btnConfirm'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveSelectedList();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_activity_home1, "field 'btnCancel' and method 'cancelMutilChoiceType'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel_activity_home1, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelMutilChoiceType();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    loadStateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    // The recycler view is bound last and has no click handler; the id is spelled as the resources
    // define it.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycyle_activity_choose_building, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check works because target is set to null only at the end of a completed unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields first lets the activity's views be released even though the binding
    // object may still be referenced.
    target.btnBack = null;
    target.tvTitle = null;
    target.btnDropDown = null;
    target.mUiContainer = null;
    target.btnMore = null;
    target.btnConfirm = null;
    target.btnCancel = null;
    target.mLoadStateView = null;
    target.mRecyclerView = null;

    // Each stored view has its listener removed and is then dropped, in the same order the
    // listeners were attached.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    loadStateClickView.setOnClickListener(null);
    loadStateClickView = null;

    // Setting target to null last makes the earlier check throw on any repeat call.
    this.target = null;
  }
}
