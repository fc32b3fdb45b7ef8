/*
 * Wires a PassCodeActivity to its layout. The constructor finds ten views in the source view and
 * stores them in the activity's fields. It then attaches click handlers to the close, refresh and
 * QR code views, which call close, refresh and clickCodeRefresh. Those three views are kept here
 * so unbind can detach their listeners. unbind must come after the constructor and run once: it
 * nulls every reference, and a second call throws.
 */
package com.evritor.community.supero;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdatec.community.office.R;

public class PassCodeActivity_ViewBinding<T extends PassCodeActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  private View viewBtnClose;

  private View viewBtnRefresh;

  private View viewIdQrcode;

  @UiThread
  public PassCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is missing or the view is
    // not of the stated class, so a layout change fails at bind time.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.uiContainer = Utils.findRequiredViewAsType(source, R.id.fl_ui_container, "field 'uiContainer'", FrameLayout.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
    target.vNotice = Utils.findRequiredView(source, R.id.id_notice, "field 'vNotice'");
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrCode'", ImageView.class);
    target.ivPassCodeOutDate = Utils.findRequiredViewAsType(source, R.id.iv_pass_code_out_date, "field 'ivPassCodeOutDate'", ImageView.class);
    target.vCountDown = Utils.findRequiredView(source, R.id.id_count_down, "field 'vCountDown'");
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'close'");
    viewBtnClose = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a quick double tap does not call close twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'refresh'");
    viewBtnRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_qrcode, "method 'clickCodeRefresh'");
    viewIdQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCodeRefresh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checked before anything is cleared, so a second unbind throws here instead of failing on the
    // already nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.btnBack = null;
    target.uiContainer = null;
    target.ivGif = null;
    target.vNotice = null;
    target.ivNotice = null;
    target.tvNotice = null;
    target.ivQrCode = null;
    target.ivPassCodeOutDate = null;
    target.vCountDown = null;
    target.tvCountDown = null;

    // Removing the listeners drops the anonymous handlers from the views, since those handlers
    // hold the activity.
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewBtnRefresh.setOnClickListener(null);
    viewBtnRefresh = null;
    viewIdQrcode.setOnClickListener(null);
    viewIdQrcode = null;

    this.target = null;
  }
}
