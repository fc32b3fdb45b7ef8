/*
 * Shows a list of meeting-room entries in a RecyclerView, drawing each entry as a room card or a
 * footer row according to the type code the entry carries. setList replaces the backing list and
 * redraws every row. getItemViewType reads each entry's type, and onCreateViewHolder inflates a
 * layout for type 0 or 1. onBindViewHolder fills only room cards: name, custom text, price text
 * and the first image. Clicks on any card go to one shared listener, and the row view's tag holds
 * the bound model.
 */
package com.evritor.community.ework.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.evritor.community.adapter.BaseRecycleViewHolder;
import com.evritor.community.adapter.RecyclerViewFootViewHolder;
import com.evritor.community.ework.data.MeetingRoomListModel;
import com.evritor.upload.UploadAdapter;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class OrderMeetingRoomRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * Never null after construction, because setList swaps a null argument for an empty list.
     */
    private List<MeetingRoomListModel> mList;
    private Activity root;
    private View.OnClickListener mListener;

    public OrderMeetingRoomRecyclerViewAdapter(Activity root) {
        this.root = root;
        // Starts with an empty list, so getItemCount returns 0 before data arrives.
        setList(null);
    }

    public void setList(List<MeetingRoomListModel> list) {
        // A non-null list is kept by reference. Later edits to it show only after another notify
        // call.
        this.mList = null == list ? new ArrayList<MeetingRoomListModel>() : list;
        notifyDataSetChanged();
    }

    /**
     * Call this before rows are created: each MeetingRoomViewHolder copies mListener into its row
     * view when built, so holders made earlier keep the old listener.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Type 0 is a room card and type 1 the footer. The codes come from
        // MeetingRoomListModel.getDataType.
        if (viewType == 0) {
            View view = LayoutInflater.from(root)
                    .inflate(R.layout.layout_recycle_item_order_meeting_room, parent, false);
            viewHolder = new MeetingRoomViewHolder(view);
        }  else if (1 == viewType) {
            View view = LayoutInflater.from(root)
                    .inflate(R.layout.layout_foot_recyclerview, parent, false);
            // The footer gets fresh LinearLayout params, full width with content height, in place
            // of those set by inflate.
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new RecyclerViewFootViewHolder(view);
        } else {
            // Any type other than 0 or 1 ends here, so every entry in the list must report one of
            // those two codes.
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders are left unbound.
        if (holder instanceof MeetingRoomViewHolder) {
            MeetingRoomViewHolder meetingRoomViewHolder = (MeetingRoomViewHolder) holder;
            // The position indexes mList directly, because footer entries sit in the same list as
            // rooms.
            MeetingRoomListModel meetingRoomListModel = mList.get(position);
            meetingRoomViewHolder.title_meeting_room.setText(meetingRoomListModel.getName());
            meetingRoomViewHolder.mTvDescMeetingRoom.setText(meetingRoomListModel.getCustom());
            meetingRoomViewHolder.mTvPriceMeetingRoom.setText(meetingRoomListModel.getPriceUnit());
            String imgUrl = meetingRoomListModel.getBoardroomImages();
            // The model goes into the row view's tag, so a click listener that receives the view
            // can read back which room it shows.
            meetingRoomViewHolder.setTag(meetingRoomListModel);
            // When the image string is null or empty, no load is issued. Any pending load is
            // cleared and the placeholder shown, so a recycled view shows no earlier image.
            if (imgUrl != null && !imgUrl.equals("")) {
                // Center-crop first, then round only the top corners with radius 5 and margin 0.
                MultiTransformation multiLeft = new MultiTransformation<>(new CenterCrop(root), new RoundedCornersTransformation(root,5, 0, RoundedCornersTransformation.CornerType.TOP));
                // Only element 0 of splitImage's result is loaded, so a string naming several
                // images shows just the first.
                Glide.with(root).load(UploadAdapter.splitImage(imgUrl)[0]).bitmapTransform(multiLeft).into(meetingRoomViewHolder.mIvMeetingRoom);
            } else {
                Glide.clear(meetingRoomViewHolder.mIvMeetingRoom);
                meetingRoomViewHolder.mIvMeetingRoom.setImageResource(R.drawable.pic_smallpicplaceholder);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count includes footer entries, since they are items of mList.
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getDataType();
    }

    /**
     * Binds four views through ButterKnife. It looks up three of them again by id to draw their
     * text with fake bold.
     */
    class MeetingRoomViewHolder extends BaseRecycleViewHolder {
        @BindView(R.id.iv_meeting_room)
        ImageView mIvMeetingRoom;
        @BindView(R.id.tv_price_meeting_room)
        TextView mTvPriceMeetingRoom;
        @BindView(R.id.desc_meeting_room)
        TextView mTvDescMeetingRoom;
        @BindView(R.id.title_meeting_room)
        TextView title_meeting_room;
        public View rootView;

        public TextView room_Title;
        public TextView room_Price;
        public TextView room_Detail;

        public MeetingRoomViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields from itemView before the lookups below.
            ButterKnife.bind(this, itemView);
            rootView = itemView;
            // mListener is read once here, when the holder is built.
            rootView.setOnClickListener(mListener);

            // These are the same views as title_meeting_room, mTvPriceMeetingRoom and
            // mTvDescMeetingRoom. Setting fake bold on their paint thickens the drawn strokes
            // without changing the typeface.
            room_Title = (TextView) itemView.findViewById(R.id.title_meeting_room);
            TextPaint tp = room_Title.getPaint();
            tp.setFakeBoldText(true);

            room_Price = (TextView) itemView.findViewById(R.id.tv_price_meeting_room);
            TextPaint tpRoom_Price = room_Price.getPaint();
            tpRoom_Price.setFakeBoldText(true);

            room_Detail = (TextView) itemView.findViewById(R.id.desc_meeting_room);
            TextPaint tpRoom_Detail = room_Detail.getPaint();
            tpRoom_Detail.setFakeBoldText(true);
        }

        /**
         * Stores the model on the row view, the same view whose click reaches mListener.
         */
        public void setTag(MeetingRoomListModel meetingRoomListModel) {
            rootView.setTag(meetingRoomListModel);
        }
    }
}
