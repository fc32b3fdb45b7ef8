/*
 * Binds the four view fields of a meeting-room row holder to views looked up by id in the source
 * view, and sets them back to null on unbind. The constructor must run before unbind.
 */
package com.evritor.community.ework.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdatec.community.office.R;

public class OrderMeetingRoomRecyclerViewAdapter$MeetingRoomViewHolder_ViewBinding<T extends OrderMeetingRoomRecyclerViewAdapter.MeetingRoomViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderMeetingRoomRecyclerViewAdapter$MeetingRoomViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view is not of the given type.
    target.mIvMeetingRoom = Utils.findRequiredViewAsType(source, R.id.iv_meeting_room, "field 'mIvMeetingRoom'", ImageView.class);
    target.mTvPriceMeetingRoom = Utils.findRequiredViewAsType(source, R.id.tv_price_meeting_room, "field 'mTvPriceMeetingRoom'", TextView.class);
    target.mTvDescMeetingRoom = Utils.findRequiredViewAsType(source, R.id.desc_meeting_room, "field 'mTvDescMeetingRoom'", TextView.class);
    target.title_meeting_room = Utils.findRequiredViewAsType(source, R.id.title_meeting_room, "field 'title_meeting_room'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvMeetingRoom = null;
    target.mTvPriceMeetingRoom = null;
    target.mTvDescMeetingRoom = null;
    target.title_meeting_room = null;

    // Dropping the reference releases the holder from this binding.
    this.target = null;
  }
}
