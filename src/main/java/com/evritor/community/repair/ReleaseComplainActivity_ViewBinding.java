/*
 * Wires the views of a ReleaseComplainActivity layout into the activity's fields and routes their
 * clicks to its methods, using Butter Knife helpers. The constructor looks up each id under
 * source, checks the view's class, and stores the view on target. For seven of the views it also
 * keeps the view privately and attaches a debouncing click listener that calls one target method.
 * unbind undoes this: it clears every assigned target field, detaches the seven listeners and
 * drops its own references. It may be called only once per instance.
 */
package com.evritor.community.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdatec.community.office.R;

public class ReleaseComplainActivity_ViewBinding<T extends ReleaseComplainActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets this to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each ...ClickView field keeps the exact view that received a listener. unbind nulls the
   * matching target field before detaching, so it needs its own reference to reach the view.
   */
  private View imgBackClickView;

  private View tvSubmitClickView;

  private View tvComplainTitleClickView;

  private View tvAddressClickView;

  private View tvExpectDateClickView;

  private View ivTakePicClickView;

  private View ivSwitchBackgroundClickView;

  /**
   * Must run on the UI thread because it touches views. Each lookup throws IllegalStateException,
   * naming the quoted field, when the id is absent under source or the view has another class. A
   * throw partway through leaves the earlier fields assigned and this.target set.
   */
  @UiThread
  public ReleaseComplainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View and then cast, so the same object serves as the typed field
    // and as the view that gets the click listener.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'back'");
    target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // The listener captures the constructor's final target, not this.target, so it keeps a
    // reference to the activity until unbind removes it. DebouncingOnClickListener ignores a click
    // on any debounced view until the main thread has run the re-enable step posted by the
    // previous accepted click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_action_bar_top, "field 'tvSubmit' and method 'release'");
    target.tvSubmit = Utils.castView(view, R.id.tv_save_action_bar_top, "field 'tvSubmit'", TextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.release();
      }
    });
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_activity_release_repair_or_complain, "field 'ivBackground'", ImageView.class);
    target.edRepairTitle = Utils.findRequiredViewAsType(source, R.id.ed_title_repair_activity_release_repair_or_complain, "field 'edRepairTitle'", EditText.class);
    // Bound as a plain View with no cast, so any view class under this id is accepted.
    target.containerComplainTitle = Utils.findRequiredView(source, R.id.container_complain_title_activity_release_repair_or_complain, "field 'containerComplainTitle'");
    view = Utils.findRequiredView(source, R.id.tv_title_complain_activity_release_repair_or_complain, "field 'tvComplainTitle' and method 'selectComplainType'");
    target.tvComplainTitle = Utils.castView(view, R.id.tv_title_complain_activity_release_repair_or_complain, "field 'tvComplainTitle'", TextView.class);
    tvComplainTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectComplainType();
      }
    });
    target.edDescription = Utils.findRequiredViewAsType(source, R.id.ed_description_activity_release_repair_or_complain, "field 'edDescription'", EditText.class);
    target.edComplainDs = Utils.findRequiredViewAsType(source, R.id.ed_description_activity_release_complain, "field 'edComplainDs'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_addr_activity_release_repair_or_complain, "field 'tvAddress' and method 'selectAddress'");
    target.tvAddress = Utils.castView(view, R.id.tv_addr_activity_release_repair_or_complain, "field 'tvAddress'", TextView.class);
    tvAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
    target.containerExpectTime = Utils.findRequiredView(source, R.id.container_expect_time_activity_release_repair_or_complain, "field 'containerExpectTime'");
    view = Utils.findRequiredView(source, R.id.tv_expect_date_activity_release_repair_or_complain, "field 'tvExpectDate' and method 'selectExpectTime'");
    target.tvExpectDate = Utils.castView(view, R.id.tv_expect_date_activity_release_repair_or_complain, "field 'tvExpectDate'", TextView.class);
    tvExpectDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectExpectTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_take_pic_activity_release_repair_or_complain, "field 'ivTakePic' and method 'takePicture'");
    target.ivTakePic = Utils.castView(view, R.id.iv_take_pic_activity_release_repair_or_complain, "field 'ivTakePic'", ImageView.class);
    ivTakePicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_background_activity_release_repair_or_complain, "field 'ivSwitchBackground' and method 'switchBackBackground'");
    target.ivSwitchBackground = Utils.castView(view, R.id.iv_switch_background_activity_release_repair_or_complain, "field 'ivSwitchBackground'", ImageView.class);
    ivSwitchBackgroundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchBackBackground();
      }
    });
    // The only checkbox. It gets no listener here, so its checked state is read by the activity
    // itself.
    target.cbIsPublic = Utils.findRequiredViewAsType(source, R.id.cb_activity_release_repair_or_complain, "field 'cbIsPublic'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local so the null test and all the clearing act on one reference. A
    // second call finds null and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field that the constructor assigned stops the activity from holding the views
    // after unbinding. Later access to them fails with a NullPointerException instead of reaching
    // the old layout.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvSubmit = null;
    target.ivBackground = null;
    target.edRepairTitle = null;
    target.containerComplainTitle = null;
    target.tvComplainTitle = null;
    target.edDescription = null;
    target.edComplainDs = null;
    target.tvAddress = null;
    target.containerExpectTime = null;
    target.tvExpectDate = null;
    target.ivTakePic = null;
    target.ivSwitchBackground = null;
    target.cbIsPublic = null;

    // Detaching is required because each listener holds the activity directly. Only the seven
    // click views had listeners, so only they are touched.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
    tvComplainTitleClickView.setOnClickListener(null);
    tvComplainTitleClickView = null;
    tvAddressClickView.setOnClickListener(null);
    tvAddressClickView = null;
    tvExpectDateClickView.setOnClickListener(null);
    tvExpectDateClickView = null;
    ivTakePicClickView.setOnClickListener(null);
    ivTakePicClickView = null;
    ivSwitchBackgroundClickView.setOnClickListener(null);
    ivSwitchBackgroundClickView = null;

    // Cleared last, so the null check at the top of a repeated call throws.
    this.target = null;
  }
}
