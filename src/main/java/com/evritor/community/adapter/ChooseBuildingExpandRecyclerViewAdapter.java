/*
 * Shows a flat list of area nodes as RecyclerView rows, picking a project header or a selectable
 * building row from each node's level, and keeps the list of checked buildings. setList replaces
 * the data and clears the selection. Checkbox changes go through addOrDelete, which updates
 * selectedNodeList and tells the add/delete callback whether the selection is now empty.
 * setMultipleChoice switches every building row between a checkbox and an arrow. The look-building
 * click listener is read when a building holder is created, so it must be set before rows are
 * first laid out, and the add/delete callback must be set before any box is toggled because
 * addOrDelete calls it without a check.
 */
package com.evritor.community.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.data.AreaNode;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ViewUtil;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseBuildingExpandRecyclerViewAdapter extends RecyclerView.Adapter {

    /**
     * Backing list. It is never null after construction, because setList turns null into an empty
     * list, so getItemCount and get need no null checks.
     */
    private List<AreaNode> areaNodeList;

    /**
     * Starts true in this adapter, so building rows show checkboxes until setMultipleChoice(false)
     * is called.
     */
    private boolean isMultipleChoice = true;

    /**
     * Nodes that are currently checked. getSelectedNodeList hands out this same list object, so
     * callers see later additions and removals.
     */
    private List<AreaNode> selectedNodeList = new ArrayList<>();
    private View.OnClickListener lookBuildingOnClickListener;

    /**
     * Going through setList(null) starts the adapter with an empty list and an empty selection.
     */
    public ChooseBuildingExpandRecyclerViewAdapter() {
        setList(null);
    }

    public void setList(List<AreaNode> list){
        this.areaNodeList = list != null ? list : new ArrayList<>();
        // Clearing here means checked nodes from an earlier list never carry over to a new one, so
        // the selection only refers to the current data.
        selectedNodeList.clear();
        notifyDataSetChanged();
    }

    public List<AreaNode> getSelectedNodeList() {
        return selectedNodeList;
    }

    /**
     * 设置是否多选
     * @param isMultipleChoice
     */
    public void setMultipleChoice(boolean isMultipleChoice) {
        this.isMultipleChoice = isMultipleChoice;
        // A full refresh makes bound building rows rerun the checkbox/arrow visibility switch in
        // onBindViewHolder.
        notifyDataSetChanged();
    }

    /**
     * 是否多选
     */
    public boolean isMultipleChoice() {
        return isMultipleChoice;
    }

    /**
     * 查看楼栋点击监听
     *
     * @param lookBuildingOnClickListener
     */
    public void setLookBuildingOnClickListener(View.OnClickListener lookBuildingOnClickListener) {
        this.lookBuildingOnClickListener = lookBuildingOnClickListener;
    }

    /** 通知添加/删除建筑选择的回调 */
    private ChooseBuildingDetailRecyclerViewAdapter.AddOrDeleteCallBackListener addOrDeleteCallBackListener;
    /**
     * 通知添加/删除建筑选择的监听
     *
     * @param listener
     */
    public void setAddOrDeleteCallBackListener(ChooseBuildingDetailRecyclerViewAdapter.AddOrDeleteCallBackListener listener) {
        this.addOrDeleteCallBackListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // 项目
        if (5 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_parent_choose_building, parent, false);
            // Replacing the inflated params makes each row fill the list width and wrap its
            // content height.
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            holder = new ChooseBuildingParentViewHolder(view);

        } else if (7 == viewType) { // 楼栋
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_child_choose_building, parent, false);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            holder = new ChooseBuildingChildViewHolder(view);
        } else {
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final AreaNode areaNode = areaNodeList.get(position);
        // 项目
        if (viewHolder instanceof ChooseBuildingParentViewHolder) {
            ChooseBuildingParentViewHolder holder = (ChooseBuildingParentViewHolder)viewHolder;
            holder.tvProjectName.setText( areaNode.getInfo().getBuildName());
        } else { // 楼栋
            ChooseBuildingChildViewHolder holder = (ChooseBuildingChildViewHolder)viewHolder;
            holder.tvBuildingName.setText(areaNode.getInfo().getBuildName());
            // The box carries its node as a tag, so the change listener created once per holder
            // can tell which building was toggled.
            holder.cbMultipleChoices.setTag(areaNode);
            // The check state comes from membership in selectedNodeList, so a recycled row shows
            // the state of its new node, not of the node it last held.
            holder.cbMultipleChoices.setChecked(selectedNodeList.contains(areaNode));

            if (isMultipleChoice) {
                ViewUtil.visiable(holder.cbMultipleChoices);
                ViewUtil.gone(holder.ivArrow);
            } else {
                ViewUtil.gone(holder.cbMultipleChoices);
                ViewUtil.visiable(holder.ivArrow);
            }
            // Tagging the whole row with the node lets the look-building click listener read which
            // building was tapped.
            holder.setRootTag(areaNode);
        }
    }

    @Override
    public int getItemCount() {
        return areaNodeList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The node's level is used directly as the view type. For example, a node at level 7
        // becomes view type 7 and gets a building row.
        return areaNodeList.get(position).getInfo().getLevel();
    }

    // 包括项目和楼栋两级节点类型
    class ChooseBuildingParentViewHolder extends BaseRecycleViewHolder {
        public TextView tvProjectName;

        public ChooseBuildingParentViewHolder(View itemView) {
            super(itemView);
            tvProjectName = (TextView) itemView.findViewById(R.id.tv_project_name_item_parent_choose_building);
        }

    }

    class ChooseBuildingChildViewHolder extends BaseRecycleViewHolder {
        public TextView tvBuildingName;
        public ImageView ivArrow;
        public CheckBox cbMultipleChoices;

        /**
         * Kept so setRootTag can tag the whole row and not just the checkbox.
         */
        private View rootView;
        public void setRootTag(AreaNode node) {
            rootView.setTag(node);
        }

        public ChooseBuildingChildViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            tvBuildingName = (TextView) itemView.findViewById(R.id.tv_building_name_item_child_choose_building);
            ivArrow = (ImageView) itemView.findViewById(R.id.iv_arrow_item_child_choose_building);
            cbMultipleChoices = (CheckBox) itemView.findViewById(R.id.cb_item_child_choose_building);
            // The listener field is read at this moment, so a listener set later does not reach
            // holders that already exist.
            itemView.setOnClickListener(lookBuildingOnClickListener);

            // The listener captures no position and reads the node from the tag set during
            // binding, so it stays correct after the holder is recycled.
            cbMultipleChoices.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // 判断该建筑是添加还是删除
                    AreaNode selectNode = ((AreaNode) compoundButton.getTag());
                    addOrDelete(isChecked, selectNode);
                }
            });
        }
    }

    /**
     * 勾选状态改变时调用此函数
     * @param isAdd 是否是添加(true:添加，false：删除)
     * @param selectNode 操作的建筑
     */
    private void addOrDelete(boolean isAdd, AreaNode selectNode) {
        if (isAdd) {
            // A node already selected is not added again, so each node is held at most once.
            if (!selectedNodeList.contains(selectNode)) {
                selectedNodeList.add(selectNode);
            }
            LogUtils.i(ChooseBuildingExpandRecyclerViewAdapter.class.getSimpleName(), "添加建筑:" + selectNode.getInfo().getBuildName());
        } else {
            // Unchecking a node that is not listed changes nothing and logs nothing.
            if (selectedNodeList.contains(selectNode)) {
                selectedNodeList.remove(selectNode);
                LogUtils.i(ChooseBuildingExpandRecyclerViewAdapter.class.getSimpleName(), "移除建筑:" + selectNode.getInfo().getBuildName());
            }
        }

        // Passes true when nothing is selected. For example, unchecking the only checked building
        // takes the list from one node to zero, and the callback receives true.
        addOrDeleteCallBackListener.refreshConfimButton(selectedNodeList.isEmpty());
    }

}
