/*
 * Connects PersonalFragmentNew fields to views inside the given source view, looking each up by id
 * and checking its type. The loading status view is also wired with a debounced click that calls
 * the fragment's reload. unbind reverses this: it nulls every bound field, detaches the click
 * listener and clears the target, so it may run only once per binding.
 */
package com.evritor.community.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.view.headpic.CircularImage;
import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

public class PersonalFragmentNew_ViewBinding<T extends PersonalFragmentNew> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener, which captures the fragment.
   */
  private View viewLayoutLoadingStatus;

  @UiThread
  public PersonalFragmentNew_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised if the id is absent
    // from source.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    viewLayoutLoadingStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    target.uiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'uiContainer'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTbContent = Utils.findRequiredViewAsType(source, R.id.tb_personal, "field 'mTbContent'", Toolbar.class);
    target.cImagePersonal = Utils.findRequiredViewAsType(source, R.id.iv_headpic_fragment_personal, "field 'cImagePersonal'", CircularImage.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background_fragment_personal, "field 'ivBackground'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name_fragment_personal, "field 'tvUserName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLoadStateView = null;
    target.uiContainer = null;
    target.mRecyclerView = null;
    target.mTbContent = null;
    target.cImagePersonal = null;
    target.ivBackground = null;
    target.tvUserName = null;

    // Removing the listener stops the view from keeping the fragment reachable after unbind.
    viewLayoutLoadingStatus.setOnClickListener(null);
    viewLayoutLoadingStatus = null;

    this.target = null;
  }
}
