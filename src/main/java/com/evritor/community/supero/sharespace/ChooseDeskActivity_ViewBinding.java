/*
 * Wires the five view fields of ChooseDeskActivity to their layout views by id when it is
 * constructed, and sets them back to null on unbind. ButterKnife's findRequiredViewAsType throws
 * if an id is missing from the layout or the view is not of the expected class.
 */
package com.evritor.community.supero.sharespace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.ixdatec.community.office.R;

public class ChooseDeskActivity_ViewBinding<T extends ChooseDeskActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. It stays held until unbind clears it.
   */
  protected T target;

  @UiThread
  public ChooseDeskActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup needs the view to exist in source and to match the given class. The quoted field
    // name only appears in the error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container_list, "field 'mLlContainer'", LinearLayout.class);
    target.mLoadingStatus = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadingStatus'", LoadStateView.class);
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may succeed only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.imgBack = null;
    target.mLlContainer = null;
    target.mLoadingStatus = null;
    target.pullToRefreshRecyclerView = null;

    // Dropping the reference both lets the activity be collected and marks the bindings as
    // cleared.
    this.target = null;
  }
}
