/*
 * Feeds a ListView with AreaNode rows, each showing the build name from the node's info.
 */
package com.evritor.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evritor.community.data.AreaNode;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the chosen area: the area itself first, then its direct children, each by its name.
 */
public class AreaChosenListAdapter extends BaseAdapter {
    private Context mContext;
    private List<AreaNode> mList = new ArrayList<>();

    public AreaChosenListAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<AreaNode> list) {
        // Keeps the caller's list itself, turning null into an empty list so getCount never fails;
        // this does not notify, so the list redraws only after notifyDataSetChanged.
        mList = list != null ? list : new ArrayList<AreaNode>();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public AreaNode getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused as it is and only the name text is rebound, so every row
            // must come from the same layout.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_item_area_chosen, parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_area_name_item_area_chosen);
        tvName.setText(getItem(position).getInfo().getBuildName());
        return convertView;
    }
}
