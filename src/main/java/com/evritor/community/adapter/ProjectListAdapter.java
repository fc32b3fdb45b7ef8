/*
 * Feeds a list or drop-down view with one row per project, showing only its project name; rows are
 * recycled views of layout_list_item_project.
 */
package com.evritor.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evritor.community.data.RetLogin;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the project drop-down menu, one project name a row.
 */
public class ProjectListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Never null: setList swaps a null argument for an empty list, so getCount and getItem need no
     * null check.
     */
    private List<RetLogin.ProjectInfo> mList = new ArrayList<>();

    public ProjectListAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<RetLogin.ProjectInfo> list) {
        mList = list != null ? list : new ArrayList<RetLogin.ProjectInfo>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public RetLogin.ProjectInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setList calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is and only its text is overwritten.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_item_project, parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_project_name_item_project);
        tvName.setText(getItem(position).getProjectName());
        return convertView;
    }
}
