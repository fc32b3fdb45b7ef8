/*
 * Binds building search results to a RecyclerView, choosing the row layout from each bean's data
 * type. setList swaps in the list and redraws everything. Every row, the footer included, carries
 * its bean as its tag and shares one click listener.
 */
package com.evritor.community.adapter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.data.BuildingSearchBean;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the building search: data type 0 is a building (name and region), data type 1 the
 * end-of-list row. A tap on any row reaches the click listener with the bean as the row's tag.
 */
public class BuildingListRecyclerViewAdapter extends RecyclerView.Adapter<BaseRecycleViewHolder> {
    private Fragment mFragment;
    private List<BuildingSearchBean> mList = new ArrayList<>();
    private View.OnClickListener mOnClickListener;

    public BuildingListRecyclerViewAdapter(Fragment fragment) {
        mFragment = fragment;
    }

    public void setList(List<BuildingSearchBean> list) {
        // The caller's list is kept by reference; null becomes an empty list.
        mList = list != null ? list : new ArrayList<BuildingSearchBean>();
        notifyDataSetChanged();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's data type is used directly as the view type, so onCreateViewHolder receives
        // it as viewType.
        return mList.get(position).getDataType();
    }

    @Override
    public BaseRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 1 gets the footer; any other value, not just 0, gets a building row.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview, parent, false);
            // The footer is forced to full width and to the height of its content.
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerViewFootViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_building_search, parent, false);
        return new BuildingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseRecycleViewHolder holder, int position) {
        BuildingSearchBean bean = mList.get(position);
        holder.itemView.setTag(bean);
        // The footer also gets the listener, so the listener must check the tagged bean's data
        // type before treating it as a building.
        holder.itemView.setOnClickListener(mOnClickListener);
        // Footer holders are skipped here because they have no name or region views.
        if (holder instanceof BuildingViewHolder) {
            BuildingViewHolder viewHolder = (BuildingViewHolder) holder;
            viewHolder.tvName.setText(bean.getProjectName());
            viewHolder.tvRegion.setText(bean.getRegionName());
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class BuildingViewHolder extends BaseRecycleViewHolder {
        TextView tvName;
        TextView tvRegion;

        BuildingViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name_item_building_search);
            tvRegion = (TextView) itemView.findViewById(R.id.tv_region_item_building_search);
        }
    }
}
