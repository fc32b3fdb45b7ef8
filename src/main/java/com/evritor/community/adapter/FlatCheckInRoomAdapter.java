/*
 * Binds a flat's rooms to a RecyclerView of name labels whose enabled and selected states come
 * from each room. Clicks go to the label itself, not the row, with the room as the tag.
 */
package com.evritor.community.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evritor.community.data.WelfareFlatRoomBean;
import com.ixdatec.community.office.R;

import java.util.List;

/**
 * The rooms of a flat on its check-in page: each shows its name, is marked when chosen and greyed
 * when taken; a tap is handed to the room click listener with the room as the view's tag.
 */
public class FlatCheckInRoomAdapter extends RecyclerView.Adapter<FlatCheckInRoomAdapter.RoomHolder> {
    private final Context mContext;
    /**
     * Kept by reference, so a change to a room's state shows only after the adapter is notified.
     */
    private final List<WelfareFlatRoomBean> mRooms;
    private View.OnClickListener mRoomClickListener;

    public FlatCheckInRoomAdapter(Context context, List<WelfareFlatRoomBean> rooms) {
        mContext = context;
        mRooms = rooms;
    }

    public void setRoomClickListener(View.OnClickListener roomClickListener) {
        mRoomClickListener = roomClickListener;
    }

    @Override
    public RoomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RoomHolder(LayoutInflater.from(mContext).inflate(R.layout.item_flat_check_in_room, parent, false));
    }

    @Override
    public void onBindViewHolder(RoomHolder holder, int position) {
        WelfareFlatRoomBean room = mRooms.get(position);
        holder.tvRoom.setText(room.getRoomName());
        // Only an empty room stays enabled; a disabled view takes no clicks, so taken rooms cannot
        // be picked.
        holder.tvRoom.setEnabled(room.isEmptyRoom());
        holder.tvRoom.setSelected(room.isSelect());
        holder.tvRoom.setTag(room);
        // The tag and listener are set on every bind, so a recycled label always carries the
        // current room.
        holder.tvRoom.setOnClickListener(mRoomClickListener);
    }

    @Override
    public int getItemCount() {
        // A null room list counts as empty.
        return mRooms == null ? 0 : mRooms.size();
    }

    static class RoomHolder extends RecyclerView.ViewHolder {
        final TextView tvRoom;

        RoomHolder(View itemView) {
            super(itemView);
            tvRoom = (TextView) itemView.findViewById(R.id.tv_room_name);
        }
    }
}
