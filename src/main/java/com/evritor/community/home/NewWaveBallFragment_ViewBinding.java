/*
 * Binds NewWaveBallFragment's eleven view fields and wires five of those views to click handlers
 * on the fragment. The loading-status view calls reLoad, and each of the four wave views opens its
 * own detail screen. Click targets are kept in private fields so unbind can remove their listeners
 * after nulling the fragment's fields. Every lookup throws at once if an id is missing or the view
 * has the wrong type.
 */
package com.evritor.community.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.slider.SliderLayout;
import com.evritor.community.views.wave.WaveView;
import com.ixdatec.community.office.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class NewWaveBallFragment_ViewBinding<T extends NewWaveBallFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the views that carry listeners, so unbind can detach them without looking them up again.
   */
  private View loadingStatusView;

  private View safetyWaveView;

  private View cleanWaveView;

  private View deviceWaveView;

  private View serviceWaveView;

  @UiThread
  public NewWaveBallFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.uiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'uiContainer'", PercentLinearLayout.class);
    target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.slider_fragment_home, "field 'sliderLayout'", SliderLayout.class);
    View view;
    // Uses findRequiredView followed by castView because this view is both a field and a click
    // target. The message names both, so a missing view reports the two bindings that depend on
    // it.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reLoad'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    loadingStatusView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread runs the task
    // it posts after a click. This stops a double tap from calling reLoad twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reLoad();
      }
    });
    view = Utils.findRequiredView(source, R.id.wave_safety, "field 'waveSafety' and method 'gotoSafetyDetail'");
    target.waveSafety = Utils.castView(view, R.id.wave_safety, "field 'waveSafety'", WaveView.class);
    safetyWaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSafetyDetail();
      }
    });
    // The field names are used as they stand in the fragment, and each text view sits beside its
    // wave view.
    target.tvPercrntSafety = Utils.findRequiredViewAsType(source, R.id.tv_percrnt_safety, "field 'tvPercrntSafety'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wave_clean, "field 'waveClean' and method 'gotoCleanDetail'");
    target.waveClean = Utils.castView(view, R.id.wave_clean, "field 'waveClean'", WaveView.class);
    cleanWaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCleanDetail();
      }
    });
    target.tvPercrntClean = Utils.findRequiredViewAsType(source, R.id.tv_percrnt_clean, "field 'tvPercrntClean'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wave_device, "field 'waveDevice' and method 'gotoDeviceDetail'");
    target.waveDevice = Utils.castView(view, R.id.wave_device, "field 'waveDevice'", WaveView.class);
    deviceWaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoDeviceDetail();
      }
    });
    target.tvPercrntDevice = Utils.findRequiredViewAsType(source, R.id.tv_percrnt_device, "field 'tvPercrntDevice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wave_service, "field 'waveService' and method 'gotoServiceDetail'");
    target.waveService = Utils.castView(view, R.id.wave_service, "field 'waveService'", WaveView.class);
    serviceWaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoServiceDetail();
      }
    });
    target.tvPercrntService = Utils.findRequiredViewAsType(source, R.id.tv_percrnt_service, "field 'tvPercrntService'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After one unbind the target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.uiContainer = null;
    target.sliderLayout = null;
    target.mLoadStateView = null;
    target.waveSafety = null;
    target.tvPercrntSafety = null;
    target.waveClean = null;
    target.tvPercrntClean = null;
    target.waveDevice = null;
    target.tvPercrntDevice = null;
    target.waveService = null;
    target.tvPercrntService = null;

    // Removing each listener stops later clicks on a still-living view from calling methods on a
    // fragment whose fields are now null.
    loadingStatusView.setOnClickListener(null);
    loadingStatusView = null;
    safetyWaveView.setOnClickListener(null);
    safetyWaveView = null;
    cleanWaveView.setOnClickListener(null);
    cleanWaveView = null;
    deviceWaveView.setOnClickListener(null);
    deviceWaveView = null;
    serviceWaveView.setOnClickListener(null);
    serviceWaveView = null;

    this.target = null;
  }
}
