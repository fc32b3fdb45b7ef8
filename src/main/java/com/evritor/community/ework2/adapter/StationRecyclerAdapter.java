/*
 * Adapts a list of StationBean to station rows and a footer row for a RecyclerView. Each item's
 * dataType picks the row kind: 1 gives the footer holder, and any other value gives a station
 * holder. Binding fills a station row from its bean and stores the bean as the row's tag, so the
 * shared click listener can read it back from the clicked view. Call setClickListener before rows
 * are created, because each holder copies the listener once when it is built. setStationList swaps
 * the whole list and redraws every row.
 */
package com.evritor.community.ework2.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.adapter.BaseRecycleViewHolder;
import com.evritor.community.adapter.RecyclerViewFootViewHolder;
import com.evritor.community.ework.Util;
import com.evritor.community.ework2.data.StationBean;
import com.evritor.community.utils.GlideUtil;
import com.ixdatec.community.office.R;

import java.util.List;

/**
 * 驿站列表: a row per station (its first picture, name, address, price and places left), a footer
 * row (dataType 1) at the end; each row carries its StationBean as tag.
 */
public class StationRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * May be null, which getItemCount treats as an empty list; the adapter keeps this reference
     * and does not copy the list.
     */
    private List<StationBean> mStationList;
    /**
     * Read only in StationViewHolder's constructor, so holders that already exist keep whatever
     * listener was set when they were built.
     */
    private View.OnClickListener mClickListener;

    public StationRecyclerAdapter(List<StationBean> stationList) {
        mStationList = stationList;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * Replaces the list reference and redraws everything; there is no per-item change
     * notification.
     */
    public void setStationList(List<StationBean> stationList) {
        mStationList = stationList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer is inflated against the parent and then given fresh MATCH_PARENT by
        // WRAP_CONTENT params, so it spans the full row width.
        if (viewType == 1) {
            View footView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview, parent, false);
            footView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerViewFootViewHolder(footView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_station, parent, false);
        return new StationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders need no data, so only station holders are bound.
        if (holder instanceof StationViewHolder) {
            StationViewHolder viewHolder = (StationViewHolder) holder;
            StationBean stationBean = mStationList.get(position);
            // The tag lets the click listener, which receives only the View, find the bean behind
            // the clicked row.
            viewHolder.itemView.setTag(stationBean);
            List<String> images = Util.getImageList(stationBean.getHouseImage());
            // With no images an empty string is passed, because images.get(0) on an empty list
            // would throw.
            GlideUtil.loadPic(viewHolder.itemView.getContext(), images.isEmpty() ? "" : images.get(0),
                    viewHolder.mIvStation, R.drawable.pic_smallpicplaceholder);
            viewHolder.mTvName.setText(stationBean.getHouseName());
            viewHolder.mTvAddress.setText(stationBean.getHouseAddr());
            // The price is shown after a yuen sign and a space, so a price of 30 shows as "¥ 30".
            viewHolder.mTvPrice.setText("¥ " + stationBean.getPrice());
            viewHolder.mTvRemain.setText(viewHolder.itemView.getContext()
                    .getString(R.string.ework_station_remain_number, stationBean.getAmount()));
        }
    }

    @Override
    public int getItemCount() {
        // getItemViewType is only called for positions below this count, so it never touches a
        // null list.
        return mStationList == null ? 0 : mStationList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only dataType 1 is handled specially in onCreateViewHolder; every other value is treated
        // as a station.
        return mStationList.get(position).getDataType();
    }

    private class StationViewHolder extends BaseRecycleViewHolder {
        ImageView mIvStation;
        TextView mTvName;
        TextView mTvAddress;
        TextView mTvPrice;
        TextView mTvRemain;

        StationViewHolder(View itemView) {
            super(itemView);
            mIvStation = (ImageView) itemView.findViewById(R.id.iv_station);
            mTvName = (TextView) itemView.findViewById(R.id.tv_station_name);
            mTvAddress = (TextView) itemView.findViewById(R.id.tv_station_address);
            mTvPrice = (TextView) itemView.findViewById(R.id.tv_station_price);
            mTvRemain = (TextView) itemView.findViewById(R.id.tv_station_remain_number);
            // The listener current at construction time is attached here; a later setClickListener
            // does not reach this row.
            itemView.setOnClickListener(mClickListener);
        }
    }
}
