/*
 * Connects a MineFragment to its layout. The constructor looks up each view under the given root
 * and stores it in the fragment's fields, and it makes a tap on the employee loading view call the
 * fragment's reload. unbind undoes all of this by clearing the fields and the click listener. It
 * must run after the constructor and only once.
 */
package com.evritor.community.supero;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can take the click listener off this same view.
   */
  private View viewEmployeeLoadingView;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the layout lacks the id or holds a view of another
    // type, so the fragment never gets a half-bound layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    target.uiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'uiContainer'", RelativeLayout.class);
    target.iv_message_red_point = Utils.findRequiredViewAsType(source, R.id.iv_message_red_point, "field 'iv_message_red_point'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    // tvPhone holds the view with id tv_title.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvPhone'", TextView.class);
    target.ll_message = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'll_message'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.employee_loadingView, "method 'reload'");
    viewEmployeeLoadingView = view;
    // The debouncing listener drops a tap that comes right after another one, so one quick double
    // tap does not start reload twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mLoadStateView = null;
    target.uiContainer = null;
    target.iv_message_red_point = null;
    target.tvMessage = null;
    target.tvPhone = null;
    target.ll_message = null;

    viewEmployeeLoadingView.setOnClickListener(null);
    viewEmployeeLoadingView = null;

    this.target = null;
  }
}
