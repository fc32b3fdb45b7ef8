/*
 * Shows notices in a RecyclerView, one row per NoticeInfo from the list handed to setList, which
 * redraws every row. Each bind writes the notice's announcement name and title into one text view
 * and its formatted creation time into another. It also hangs a fresh click listener on the row,
 * which passes that row's notice to whatever listener setItemClickListener has set by the time of
 * the tap.
 */
package com.evritor.community.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evritor.community.data.RetNotice;
import com.evritor.community.utils.Utils;
import com.ixdatec.community.office.R;

import java.util.List;

/**
 * 公告列表数据适配器: one row per notice, its module and title over its time; a tap on a row goes
 * to the item click listener.
 */
public class NoticeMVPRecyclerViewAdapter extends RecyclerView.Adapter<NoticeMVPRecyclerViewAdapter.NoticeViewHolder> {

    public interface OnNoticeItemClickListener {
        void onNoticeItemClicked(RetNotice.NoticeInfo noticeInfo);
    }

    private final Activity rootActivity;
    /**
     * Null until setList is called, so the row count is zero until then. The adapter keeps the
     * caller's list itself, so later changes to that list show only after another setList or
     * notify call.
     */
    private List<RetNotice.NoticeInfo> mList;
    private OnNoticeItemClickListener mItemClickListener;

    public NoticeMVPRecyclerViewAdapter(Activity rootActivity) {
        this.rootActivity = rootActivity;
    }

    public void setList(List<RetNotice.NoticeInfo> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnNoticeItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(rootActivity).inflate(R.layout.layout_recycle_item_notice, parent, false);
        return new NoticeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NoticeViewHolder holder, int position) {
        final RetNotice.NoticeInfo noticeInfo = mList.get(position);
        // The two strings are joined with no separator, e.g. "Notice" and "Water off" give
        // "NoticeWater off".
        holder.tv_title.setText(noticeInfo.getAnnouncementName() + noticeInfo.getTitle());
        holder.tv_time.setText(Utils.formatTime(noticeInfo.getCreateTime()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, so a listener set after binding still gets the tap; with none
                // set, the tap does nothing.
                if (mItemClickListener != null) {
                    mItemClickListener.onNoticeItemClicked(noticeInfo);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class NoticeViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_time;

        NoticeViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_notice_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_notice_time);
        }
    }
}
