package com.evritor.community.adapter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evritor.community.data.BuildingSearchBean;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a building search: a building's name and area, or (data type 1) the end-of-list
 * line. A tap on a building hands its bean, the row's tag, to the click listener.
 */
public class BuildingListRecyclerViewAdapter extends RecyclerView.Adapter<BuildingListRecyclerViewAdapter.Holder> {

    private static final int TYPE_END = 1;

    private final Fragment mFragment;
    private List<BuildingSearchBean> mList = new ArrayList<>();
    private View.OnClickListener mListener;

    public BuildingListRecyclerViewAdapter(Fragment fragment) {
        mFragment = fragment;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mListener = listener;
    }

    public void setList(List<BuildingSearchBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getDataType();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mFragment.getContext());
        int layout = viewType == TYPE_END ? R.layout.item_list_end : R.layout.item_building_search;
        return new Holder(inflater.inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        BuildingSearchBean bean = mList.get(position);
        if (bean.getDataType() == TYPE_END) {
            return;
        }
        holder.name.setText(bean.getProjectName());
        holder.area.setText(bean.getRegionName());
        holder.itemView.setTag(bean);
        holder.itemView.setOnClickListener(mListener);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView name;
        TextView area;

        Holder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_building_name);
            area = (TextView) itemView.findViewById(R.id.tv_building_area);
        }
    }
}
