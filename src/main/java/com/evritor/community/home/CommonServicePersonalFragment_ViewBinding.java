/*
 * Wires CommonServicePersonalFragment's view fields to the layout under source: title text, UI
 * container, loading-state view, service RecyclerView, toolbar layout, finish text and back image.
 * A click on the loading-state view is forwarded to target.onClick(). The field set and ids match
 * those bound for CommonServiceFragment, so both fragments need a layout carrying the same seven
 * ids. Construction is marked for the UI thread; unbind() clears the fields and the stored
 * listener and may be called once.
 */
package com.evritor.community.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

public class CommonServicePersonalFragment_ViewBinding<T extends CommonServicePersonalFragment> implements Unbinder {
  protected T target;

  /**
   * Reference kept from construction until unbind(), when its listener is removed and the
   * reference is nulled.
   */
  private View view2131755060;

  @UiThread
  public CommonServicePersonalFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.uiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'uiContainer'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'onClick'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    view2131755060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcl_service_content, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbarState1 = Utils.findRequiredViewAsType(source, R.id.rl_state1, "field 'mToolbarState1'", RelativeLayout.class);
    target.mTvServiceFinish = Utils.findRequiredViewAsType(source, R.id.tv_service_finish, "field 'mTvServiceFinish'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'mIvBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is non-null from construction until the end of the
    // first unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.uiContainer = null;
    target.mLoadStateView = null;
    target.mRecyclerView = null;
    target.mToolbarState1 = null;
    target.mTvServiceFinish = null;
    target.mIvBack = null;

    view2131755060.setOnClickListener(null);
    view2131755060 = null;

    this.target = null;
  }
}
