/*
 * Lists building beans by name for a RecyclerView. The caller swaps in a whole list with
 * setBuildingBeanList and sets one shared click listener. Every bound row carries its bean as the
 * view tag, so that single listener finds the clicked bean with getTag.
 */
package com.evritor.community.individuation.ehouse.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evritor.community.individuation.ehouse.bean.HouseBuildingBean;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One row a building, unit or room; each row is tagged with its bean for the click listener.
 */
public class HouseBuildingRecyclerAdapter extends RecyclerView.Adapter<HouseBuildingRecyclerAdapter.BuildingViewHolder> {
    private List<HouseBuildingBean> mBuildingBeanList = new ArrayList<>();
    private View.OnClickListener mOnClickListener;

    public void setBuildingBeanList(List<HouseBuildingBean> buildingBeanList) {
        // The list is kept by reference and must not be null, because getItemCount calls size on
        // it; the full refresh rebinds every row.
        mBuildingBeanList = buildingBeanList;
        notifyDataSetChanged();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        // This does not refresh any rows: rows bound before the call keep the old listener until
        // they are bound again.
        mOnClickListener = onClickListener;
    }

    @Override
    public BuildingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_house_building, parent, false);
        return new BuildingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BuildingViewHolder holder, int position) {
        HouseBuildingBean bean = mBuildingBeanList.get(position);
        holder.tvName.setText(bean.getName());
        // Tag and listener are set on every bind because a recycled view may still hold another
        // bean's tag.
        holder.itemView.setTag(bean);
        holder.itemView.setOnClickListener(mOnClickListener);
    }

    @Override
    public int getItemCount() {
        return mBuildingBeanList.size();
    }

    static class BuildingViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        BuildingViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_building_name);
        }
    }
}
