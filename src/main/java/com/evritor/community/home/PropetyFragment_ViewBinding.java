/*
 * Binds PropetyFragment fields to views located by id in the source view, casting each to its
 * declared type and failing with the field's description when one is missing. Five views get
 * debounced click listeners: the loading status view calls reload and four wave views open their
 * safety, clean, device and service details. Each clickable view is kept in its own field so that
 * unbind can remove its listener after nulling all target fields. unbind clears the target last
 * and throws if the binding was already cleared.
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

public class PropetyFragment_ViewBinding<T extends PropetyFragment> implements Unbinder {
  protected T target;

  /**
   * The loading view and the four wave fields below exist only so unbind can remove their click
   * listeners.
   */
  private View viewLayoutLoadingStatus;
  private View viewWaveSafety;
  private View viewWaveClean;
  private View viewWaveDevice;
  private View viewWaveService;

  @UiThread
  public PropetyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One local view variable is reused for each clickable lookup, then saved into its field
    // before the next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    viewLayoutLoadingStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    // The container is checked to be a PercentLinearLayout, not just any view.
    target.container = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'container'", PercentLinearLayout.class);
    target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.slider_fragment_propety, "field 'sliderLayout'", SliderLayout.class);
    // These entries are bound as plain View with no type check, so any view type with the id is
    // accepted.
    target.v_chart = Utils.findRequiredView(source, R.id.id_chart, "field 'v_chart'");
    target.rtly_notice = Utils.findRequiredView(source, R.id.id_notice, "field 'rtly_notice'");
    target.rtly_repair = Utils.findRequiredView(source, R.id.id_repair, "field 'rtly_repair'");
    target.rtly_complain = Utils.findRequiredView(source, R.id.id_complain, "field 'rtly_complain'");
    target.rl_service = Utils.findRequiredView(source, R.id.rl_apply_service, "field 'rl_service'");
    target.tv_repair = Utils.findRequiredViewAsType(source, R.id.tv_repair, "field 'tv_repair'", TextView.class);
    target.tv_complain = Utils.findRequiredViewAsType(source, R.id.tv_complain, "field 'tv_complain'", TextView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_apply_service, "field 'tv_service'", TextView.class);
    target.rl_activity = Utils.findRequiredView(source, R.id.id_activity, "field 'rl_activity'");
    target.tv_activity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tv_activity'", TextView.class);
    // Each wave follows the same steps: look up, cast to WaveView, store the raw view, then attach
    // a debounced click to its detail method.
    view = Utils.findRequiredView(source, R.id.wave_safety, "field 'waveSafety' and method 'gotoSafetyDetail'");
    target.waveSafety = Utils.castView(view, R.id.wave_safety, "field 'waveSafety'", WaveView.class);
    viewWaveSafety = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSafetyDetail();
      }
    });
    // The text beside each wave is bound separately from the wave and has no click handler.
    target.tvPercrntSafety = Utils.findRequiredViewAsType(source, R.id.tv_percrnt_safety, "field 'tvPercrntSafety'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wave_clean, "field 'waveClean' and method 'gotoCleanDetail'");
    target.waveClean = Utils.castView(view, R.id.wave_clean, "field 'waveClean'", WaveView.class);
    viewWaveClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCleanDetail();
      }
    });
    target.tvPercrntClean = Utils.findRequiredViewAsType(source, R.id.tv_percrnt_clean, "field 'tvPercrntClean'", TextView.class);
    // Device wave: clicks go to gotoDeviceDetail.
    view = Utils.findRequiredView(source, R.id.wave_device, "field 'waveDevice' and method 'gotoDeviceDetail'");
    target.waveDevice = Utils.castView(view, R.id.wave_device, "field 'waveDevice'", WaveView.class);
    viewWaveDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoDeviceDetail();
      }
    });
    target.tvPercrntDevice = Utils.findRequiredViewAsType(source, R.id.tv_percrnt_device, "field 'tvPercrntDevice'", TextView.class);
    // Service wave: clicks go to gotoServiceDetail.
    view = Utils.findRequiredView(source, R.id.wave_service, "field 'waveService' and method 'gotoServiceDetail'");
    target.waveService = Utils.castView(view, R.id.wave_service, "field 'waveService'", WaveView.class);
    viewWaveService = view;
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
    // Throws on a repeat call, since target was set to null by the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field assigned in the constructor so the fragment no longer holds the views.
    target.mLoadStateView = null;
    target.container = null;
    target.sliderLayout = null;
    target.v_chart = null;
    target.rtly_notice = null;
    target.rtly_repair = null;
    target.rtly_complain = null;
    target.rl_service = null;
    target.tv_repair = null;
    target.tv_complain = null;
    target.tv_notice = null;
    target.tv_service = null;
    target.rl_activity = null;
    target.tv_activity = null;
    target.waveSafety = null;
    target.tvPercrntSafety = null;
    target.waveClean = null;
    target.tvPercrntClean = null;
    target.waveDevice = null;
    target.tvPercrntDevice = null;
    target.waveService = null;
    target.tvPercrntService = null;

    // Each listener must be removed before its field is nulled, because afterwards the view can no
    // longer be reached to detach it.
    viewLayoutLoadingStatus.setOnClickListener(null);
    viewLayoutLoadingStatus = null;
    viewWaveSafety.setOnClickListener(null);
    viewWaveSafety = null;
    viewWaveClean.setOnClickListener(null);
    viewWaveClean = null;
    viewWaveDevice.setOnClickListener(null);
    viewWaveDevice = null;
    viewWaveService.setOnClickListener(null);
    viewWaveService = null;

    // Cleared last, after the views are released; a later unbind then hits the guard above.
    this.target = null;
  }
}
