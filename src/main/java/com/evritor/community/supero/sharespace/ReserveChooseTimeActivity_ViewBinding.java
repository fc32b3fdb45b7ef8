/*
 * Binds the views of ReserveChooseTimeActivity by id. These are a title bar with title, back icon
 * and subscribe text, a pull-to-refresh list, five date cells and a submit button. Each date cell
 * is a container with day and date texts. The constructor assigns all twenty fields in one pass,
 * and unbind sets the same twenty back to null before dropping the activity reference. Adding a
 * sixth date cell means adding three lookups here and three nulls in unbind.
 */
package com.evritor.community.supero.sharespace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.ixdatec.community.office.R;

public class ReserveChooseTimeActivity_ViewBinding<T extends ReserveChooseTimeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReserveChooseTimeActivity_ViewBinding(T target, View source) {
    // The target is stored first so that unbind can later reach the same activity.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_action_bar_top, "field 'tvSub'", TextView.class);
    // The view under this id must be the app's PullToRefreshRecyclerView. A plain RecyclerView
    // there would fail the type check.
    target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefreshView'", PullToRefreshRecyclerView.class);
    // The five date cells follow one pattern: an ll_date_N LinearLayout plus tv_day_N and
    // tv_date_N texts. Each id must match its field, because the quoted description is used only
    // in error messages.
    target.ll_date_one = Utils.findRequiredViewAsType(source, R.id.ll_date_one, "field 'll_date_one'", LinearLayout.class);
    target.tv_day_one = Utils.findRequiredViewAsType(source, R.id.tv_day_one, "field 'tv_day_one'", TextView.class);
    target.tv_date_one = Utils.findRequiredViewAsType(source, R.id.tv_date_one, "field 'tv_date_one'", TextView.class);
    target.ll_date_two = Utils.findRequiredViewAsType(source, R.id.ll_date_two, "field 'll_date_two'", LinearLayout.class);
    target.tv_day_two = Utils.findRequiredViewAsType(source, R.id.tv_day_two, "field 'tv_day_two'", TextView.class);
    target.tv_date_two = Utils.findRequiredViewAsType(source, R.id.tv_date_two, "field 'tv_date_two'", TextView.class);
    target.ll_date_three = Utils.findRequiredViewAsType(source, R.id.ll_date_three, "field 'll_date_three'", LinearLayout.class);
    target.tv_day_three = Utils.findRequiredViewAsType(source, R.id.tv_day_three, "field 'tv_day_three'", TextView.class);
    target.tv_date_three = Utils.findRequiredViewAsType(source, R.id.tv_date_three, "field 'tv_date_three'", TextView.class);
    target.ll_date_four = Utils.findRequiredViewAsType(source, R.id.ll_date_four, "field 'll_date_four'", LinearLayout.class);
    target.tv_day_four = Utils.findRequiredViewAsType(source, R.id.tv_day_four, "field 'tv_day_four'", TextView.class);
    target.tv_date_four = Utils.findRequiredViewAsType(source, R.id.tv_date_four, "field 'tv_date_four'", TextView.class);
    target.ll_date_five = Utils.findRequiredViewAsType(source, R.id.ll_date_five, "field 'll_date_five'", LinearLayout.class);
    target.tv_day_five = Utils.findRequiredViewAsType(source, R.id.tv_day_five, "field 'tv_day_five'", TextView.class);
    target.tv_date_five = Utils.findRequiredViewAsType(source, R.id.tv_date_five, "field 'tv_date_five'", TextView.class);
    // The id btn_submit also appears in the payment failure binding. Each binding searches only
    // inside its own source view, so the two do not clash.
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields cleared here must stay in step with those assigned in the constructor, so the
    // activity keeps no bound view after unbind.
    target.tvTitle = null;
    target.imgBack = null;
    target.tvSub = null;
    target.pullToRefreshView = null;
    target.ll_date_one = null;
    target.tv_day_one = null;
    target.tv_date_one = null;
    target.ll_date_two = null;
    target.tv_day_two = null;
    target.tv_date_two = null;
    target.ll_date_three = null;
    target.tv_day_three = null;
    target.tv_date_three = null;
    target.ll_date_four = null;
    target.tv_day_four = null;
    target.tv_date_four = null;
    target.ll_date_five = null;
    target.tv_day_five = null;
    target.tv_date_five = null;
    target.btn_submit = null;

    // After this line the binder references neither the activity nor its views.
    this.target = null;
  }
}
