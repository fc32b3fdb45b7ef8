/*
 * Binds the activity's two ButterKnife fields and its click handler to views in the inflated
 * layout, and clears them again on unbind. The constructor looks up the loading-status view, casts
 * it, stores it and attaches a debouncing listener that calls reload(), then finds the scroll
 * view. unbind nulls the fields, detaches the listener, and throws if it is called a second time.
 */
package com.evritor.community.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

public class NoticeDetailsActivity_ViewBinding<T extends NoticeDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener that the constructor attached.
   */
  private View layoutLoadingStatusView;

  @UiThread
  public NoticeDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field and method description if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    layoutLoadingStatusView = view;
    // DebouncingOnClickListener drops clicks that follow too closely after one it has just
    // handled, which is a second guard beside isLoading in reload().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.id_sview_activity_notice_detail, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLoadStateView = null;
    target.mScrollView = null;

    layoutLoadingStatusView.setOnClickListener(null);
    layoutLoadingStatusView = null;

    this.target = null;
  }
}
