/*
 * Connects MyStewardFragment's fields to the views of its inflated layout and routes taps on four
 * of them to the fragment's onClick. The constructor looks each view up by id as a required view
 * of the declared type, so a missing or mistyped view fails during binding rather than later. The
 * clickable views are also kept in fields of their own so that unbind can remove their listeners.
 * unbind nulls every fragment field and the target, and that null target marks the binding as
 * cleared.
 */
package com.evritor.community.individuation.ehouse.steward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import de.hdodenhof.circleimageview.CircleImageView;

public class MyStewardFragment_ViewBinding<T extends MyStewardFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null target means the bindings are gone.
   */
  protected T target;

  /**
   * The four clickable views below are kept only so unbind can detach their listeners.
   */
  private View loadingView;

  private View rlStewardPhoneView;

  private View rlStewardWechatView;

  private View llStewardAddrView;

  @UiThread
  public MyStewardFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view and is used in the
    // error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView' and method 'onClick'");
    // The cast checks the found view against LoadStateView and reports a mismatch with the given
    // description.
    target.mLoadingView = Utils.castView(view, R.id.loadingView, "field 'mLoadingView'", LoadStateView.class);
    loadingView = view;
    // A debouncing listener ignores rapid repeat clicks before passing the click to the fragment's
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Combines the lookup and type check for views that need no click handling.
    target.mTvStewardServiceRange = Utils.findRequiredViewAsType(source, R.id.tv_steward_service_range, "field 'mTvStewardServiceRange'", TextView.class);
    target.mTvStewardPhone = Utils.findRequiredViewAsType(source, R.id.tv_steward_phone, "field 'mTvStewardPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_steward_phone, "field 'mRlStewardPhone' and method 'onClick'");
    target.mRlStewardPhone = Utils.castView(view, R.id.rl_steward_phone, "field 'mRlStewardPhone'", RelativeLayout.class);
    rlStewardPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvStewardWechat = Utils.findRequiredViewAsType(source, R.id.tv_steward_wechat, "field 'mTvStewardWechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_steward_wechat, "field 'mRlStewardWechat' and method 'onClick'");
    target.mRlStewardWechat = Utils.castView(view, R.id.rl_steward_wechat, "field 'mRlStewardWechat'", RelativeLayout.class);
    rlStewardWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mUicontainer = Utils.findRequiredViewAsType(source, R.id.uicontainer, "field 'mUicontainer'", LinearLayout.class);
    target.iv_head_view = Utils.findRequiredViewAsType(source, R.id.iv_head_view, "field 'iv_head_view'", CircleImageView.class);
    target.tv_steward_name = Utils.findRequiredViewAsType(source, R.id.tv_steward_name, "field 'tv_steward_name'", TextView.class);
    target.tv_link = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tv_link'", TextView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    // The address row binds the same way and opens the steward chooser in the fragment.
    view = Utils.findRequiredView(source, R.id.ll_steward_addr, "field 'll_steward_addr' and method 'onClick'");
    target.ll_steward_addr = Utils.castView(view, R.id.ll_steward_addr, "field 'll_steward_addr'", LinearLayout.class);
    llStewardAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_steward_addr = Utils.findRequiredViewAsType(source, R.id.tv_steward_addr, "field 'tv_steward_addr'", TextView.class);
    target.iv_steward_addr = Utils.findRequiredViewAsType(source, R.id.iv_steward_addr, "field 'iv_steward_addr'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the check and clearing work on one reference.
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments, code in the fragment that null-checks its views, as showStewardBean
    // does, skips the update.
    target.mLoadingView = null;
    target.mTvStewardServiceRange = null;
    target.mTvStewardPhone = null;
    target.mRlStewardPhone = null;
    target.mTvStewardWechat = null;
    target.mRlStewardWechat = null;
    target.mUicontainer = null;
    target.iv_head_view = null;
    target.tv_steward_name = null;
    target.tv_link = null;
    target.tv_service = null;
    target.ll_steward_addr = null;
    target.tv_steward_addr = null;
    target.iv_steward_addr = null;

    // Listeners are removed before the view fields are dropped so the views no longer call into
    // the fragment.
    loadingView.setOnClickListener(null);
    loadingView = null;
    rlStewardPhoneView.setOnClickListener(null);
    rlStewardPhoneView = null;
    rlStewardWechatView.setOnClickListener(null);
    rlStewardWechatView = null;
    llStewardAddrView.setOnClickListener(null);
    llStewardAddrView = null;

    // Cleared last, which makes any later unbind fail the check above.
    this.target = null;
  }
}
