/*
 * Adapts the user's booking list for a RecyclerView, with one view type per bean's dataType. Type
 * 1 inflates the shared footer layout, and any other type gets a booking row with its type name,
 * house name and formatted creation time. A footer is a HouseBookBean in mList like any other, so
 * it counts in getItemCount. The click listener is attached when a row holder is created and
 * receives the tapped row, whose tag is its bean.
 */
package com.evritor.community.ework2.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.adapter.BaseRecycleViewHolder;
import com.evritor.community.adapter.RecyclerViewFootViewHolder;
import com.evritor.community.ework2.data.HouseBookBean;
import com.evritor.community.utils.Utils;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的预约: a row per booking (what was booked, its name and when it was made), a footer row
 * (dataType 1) at the end; each row carries its HouseBookBean as tag.
 */
public class OrderListRecyclerAdapter extends RecyclerView.Adapter {

    private List<HouseBookBean> mList = new ArrayList<>();
    /**
     * Read only when a holder is constructed, so it must be set before rows are first created; a
     * later change does not reach existing rows.
     */
    private View.OnClickListener mItemOnClickListener;

    public void setItemOnClickListener(View.OnClickListener listener) {
        mItemOnClickListener = listener;
    }

    public void setList(List<HouseBookBean> list) {
        // A null list is treated as empty, so getItemCount() and getItemViewType() never see null.
        mList = list != null ? list : new ArrayList<HouseBookBean>();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is the footer. Its layout params are replaced with full-width LinearLayout
        // params, so it spans the list width.
        if (viewType == 1) {
            View footView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview, parent, false);
            footView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerViewFootViewHolder(footView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_order, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders are skipped: they get no tag, so a click handler reading the tag finds
        // null for them.
        if (holder instanceof OrderViewHolder) {
            OrderViewHolder viewHolder = (OrderViewHolder) holder;
            HouseBookBean bean = mList.get(position);
            viewHolder.itemView.setTag(bean);
            viewHolder.mTvType.setText(getTypeName(bean.getType()));
            viewHolder.mTvName.setText(bean.getHouseName());
            viewHolder.mTvTime.setText(Utils.formatTime(bean.getCreateTime()));
        }
    }

    /**
     * Type "3" station, "4" site, "5" shop; others give no name.
     */
    private int getTypeName(String type) {
        // Type strings are compared with "3".equals(type), so a null type falls through to
        // ework_none instead of throwing.
        if ("3".equals(type)) {
            return R.string.ework_book_type_station;
        } else if ("4".equals(type)) {
            return R.string.ework_book_type_site;
        } else if ("5".equals(type)) {
            return R.string.ework_book_type_shop;
        }
        return R.string.ework_none;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the bean, not the position, so footer beans can appear
        // anywhere, though this adapter expects them at the end.
        return mList.get(position).getDataType();
    }

    /**
     * Non-static so that its constructor can read the adapter's current click listener.
     */
    private class OrderViewHolder extends BaseRecycleViewHolder {
        TextView mTvType;
        TextView mTvName;
        TextView mTvTime;

        OrderViewHolder(View itemView) {
            super(itemView);
            mTvType = (TextView) itemView.findViewById(R.id.tv_order_type);
            mTvName = (TextView) itemView.findViewById(R.id.tv_order_name);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_order_time);
            itemView.setOnClickListener(mItemOnClickListener);
        }
    }
}
