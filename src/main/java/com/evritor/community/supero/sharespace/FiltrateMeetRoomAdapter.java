/*
 * Binds a list of LabelBean tags to text views in a grid. Selected labels are drawn selected with
 * white text, and the others with theme black. Each label view carries its LabelBean as its tag
 * and shares one outside click listener. That listener reads the tag, changes select, and has to
 * notify the adapter itself, because nothing here redraws on its own.
 */
package com.evritor.community.supero.sharespace;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选标签的网格；每个标签带着自己的 LabelBean 作为 tag，点击交给外部监听器决定单选或多选。
 */
public class FiltrateMeetRoomAdapter extends RecyclerView.Adapter<FiltrateMeetRoomAdapter.ViewHolder> {

    private Context mContext;
    private List<FiltrateMeetRoomBean.LabelBean> mDetailFilterList = new ArrayList<>();
    private View.OnClickListener mSelectDetailFilterListener;

    public FiltrateMeetRoomAdapter(Context context) {
        mContext = context;
    }

    public void setDetailFilterList(List<FiltrateMeetRoomBean.LabelBean> detailFilterList) {
        // The list is stored as given, with no notify call, so the caller refreshes after swapping
        // lists. Null is allowed and counts as zero items.
        mDetailFilterList = detailFilterList;
    }

    public void setSelectDetailFilterListener(View.OnClickListener selectDetailFilterListener) {
        mSelectDetailFilterListener = selectDetailFilterListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_filtrate_meet_room, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FiltrateMeetRoomBean.LabelBean labelBean = mDetailFilterList.get(position);
        holder.tvLabel.setText(labelBean.getObjectName());
        holder.tvLabel.setSelected(labelBean.isSelect());
        holder.tvLabel.setTextColor(mContext.getResources().getColor(labelBean.isSelect() ? R.color.white : R.color.theme_black));
        holder.tvLabel.setTag(labelBean);
        // A listener set later reaches only rows bound after that point; rows already on screen
        // keep the old one until they are rebound.
        holder.tvLabel.setOnClickListener(mSelectDetailFilterListener);
    }

    @Override
    public int getItemCount() {
        return mDetailFilterList == null ? 0 : mDetailFilterList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvLabel;

        ViewHolder(View itemView) {
            super(itemView);
            tvLabel = (TextView) itemView.findViewById(R.id.tv_label);
        }
    }
}
