/*
 * Binds a ReleaseRepairOrComplainActivity layout to the activity's fields and forwards clicks to
 * its methods through Butter Knife helpers. The constructor finds each id under source, casts the
 * view to its declared class and assigns it on target. Eight of the views are also kept in private
 * fields and given a debouncing listener that calls one activity method. The other views,
 * including several labels and a photo container, are bound without listeners. unbind clears every
 * assigned field, removes the eight listeners and forgets the activity, and it may run only once.
 */
package com.evritor.community.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdatec.community.office.R;

public class ReleaseRepairOrComplainActivity_ViewBinding<T extends ReleaseRepairOrComplainActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets this to null, and a later unbind throws on finding it so.
   */
  protected T target;

  /**
   * These fields keep the views that got listeners, because unbind nulls the target's copies first
   * and still has to reach the views to detach them.
   */
  private View imgBackClickView;

  private View tvSubmitClickView;

  private View tvPublishClickView;

  private View tvComplainTitleClickView;

  private View tvAddressClickView;

  private View tvExpectDateClickView;

  private View ivTakePicClickView;

  private View ivSwitchBackgroundClickView;

  /**
   * Runs on the UI thread. A missing id or a view of the wrong class throws IllegalStateException
   * naming the quoted field. Bindings made before the failure stay in place, and this.target is
   * already set.
   */
  @UiThread
  public ReleaseRepairOrComplainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'back'");
    target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // The anonymous listener captures the constructor's final target parameter, so it keeps
    // calling the activity until unbind removes it. Clicks are dropped while an earlier debounced
    // click, on this or any other debounced view, has not yet let the main thread re-enable
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    // The save slot in the top bar calls release, while the publish button below calls publish.
    // Both are wired here, and nothing in this class enables one or the other.
    view = Utils.findRequiredView(source, R.id.tv_save_action_bar_top, "field 'tvSubmit' and method 'release'");
    target.tvSubmit = Utils.castView(view, R.id.tv_save_action_bar_top, "field 'tvSubmit'", TextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.release();
      }
    });
    view = Utils.findRequiredView(source, R.id.publish, "field 'tvPublish' and method 'publish'");
    // Cast to Button rather than TextView, so a layout giving this id to another view class fails
    // at binding time.
    target.tvPublish = Utils.castView(view, R.id.publish, "field 'tvPublish'", Button.class);
    tvPublishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publish();
      }
    });
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_activity_release_repair_or_complain, "field 'ivBackground'", ImageView.class);
    target.edRepairTitle = Utils.findRequiredViewAsType(source, R.id.ed_title_repair_activity_release_repair_or_complain, "field 'edRepairTitle'", EditText.class);
    // Plain View with no cast: any class of view under this id is accepted.
    target.containerComplainTitle = Utils.findRequiredView(source, R.id.container_complain_title_activity_release_repair_or_complain, "field 'containerComplainTitle'");
    // tv_kind, tv_addr and tv_description are bound as text views without listeners, so they serve
    // only as labels the activity may change.
    target.tv_kind = Utils.findRequiredViewAsType(source, R.id.tv_kind, "field 'tv_kind'", TextView.class);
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
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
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
    // The checkbox gets no listener here, so the activity reads its state when it needs it.
    target.cbIsPublic = Utils.findRequiredViewAsType(source, R.id.cb_activity_release_repair_or_complain, "field 'cbIsPublic'", CheckBox.class);
    // The only LinearLayout binding. A different view class under ll_take_photo throws at this
    // point.
    target.mLlTakePhoto = Utils.findRequiredViewAsType(source, R.id.ll_take_photo, "field 'mLlTakePhoto'", LinearLayout.class);
    // Bound last, so a failure on any earlier id means this field is never set.
    target.mTvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'mTvLimit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A single local read makes the null check and the clearing act on the same reference. A
    // repeat call sees null and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field that the constructor assigned, the listener-less views included, is nulled, so
    // the activity no longer holds views from this layout after unbinding.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvSubmit = null;
    target.tvPublish = null;
    target.ivBackground = null;
    target.edRepairTitle = null;
    target.containerComplainTitle = null;
    target.tv_kind = null;
    target.tvComplainTitle = null;
    target.edDescription = null;
    target.edComplainDs = null;
    target.tv_addr = null;
    target.tv_description = null;
    target.tvAddress = null;
    target.containerExpectTime = null;
    target.tvExpectDate = null;
    target.ivTakePic = null;
    target.ivSwitchBackground = null;
    target.cbIsPublic = null;
    target.mLlTakePhoto = null;
    target.mTvLimit = null;

    // Only the eight views with listeners are detached. Removing each listener breaks the
    // listener's direct reference to the activity.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
    tvPublishClickView.setOnClickListener(null);
    tvPublishClickView = null;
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

    // Done last, so that any second unbind hits the check at the top.
    this.target = null;
  }
}
