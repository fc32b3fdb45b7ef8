/*
 * Lists area nodes as project headers (level 5) or building rows (level 6) and tracks which
 * buildings are checked. Multiple choice is off by default, so building rows start with an arrow
 * instead of a checkbox. setList replaces the data and clears the selection. A user toggling a box
 * goes through addOrDelete, which updates selectedNodeList and reports to the add/delete callback
 * whether the selection is empty. Binding detaches the checkbox listener while it restores the
 * check state. The look-building listener must be set before holders are created, and the
 * add/delete callback must be set before any box is toggled, since addOrDelete calls it without a
 * check.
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

public class ChooseBuildingRecyclerViewAdapter extends RecyclerView.Adapter {

    /**
     * Never null after construction, because setList turns null into an empty list.
     */
    private List<AreaNode> areaNodeList;

    /**
     * Starts false here, so building rows show the arrow until setMultipleChoice(true) is called.
     */
    private boolean isMultipleChoice = false;

    /**
     * Checked nodes. getSelectedNodeList returns this same list object, so callers see later
     * changes.
     */
    private List<AreaNode> selectedNodeList = new ArrayList<>();
    private View.OnClickListener lookBuildingOnClickListener;

    public ChooseBuildingRecyclerViewAdapter() {
        setList(null);
    }

    public void setList(List<AreaNode> list){
        this.areaNodeList = list != null ? list : new ArrayList<>();
        // Dropping the old selection keeps it limited to nodes of the current list.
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
        // A full refresh reapplies the checkbox/arrow visibility to every bound building row.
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
            // Makes each row match the list width and wrap its content height.
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            holder = new ChooseBuildingParentViewHolder(view);

        } else if (6 == viewType) { // 楼栋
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
            // The tag tells the holder's listener which node the box belongs to.
            holder.cbMultipleChoices.setTag(areaNode);
            // The listener is detached before setChecked, so restoring a recycled row's state is
            // not reported to addOrDelete as a user toggle. It is reattached afterwards so later
            // taps are reported again.
            holder.cbMultipleChoices.setOnCheckedChangeListener(null);
            holder.cbMultipleChoices.setChecked(selectedNodeList.contains(areaNode));
            holder.cbMultipleChoices.setOnCheckedChangeListener(holder.onCheckedChangeListener);

            if (isMultipleChoice) {
                ViewUtil.visiable(holder.cbMultipleChoices);
                ViewUtil.gone(holder.ivArrow);
            } else {
                ViewUtil.gone(holder.cbMultipleChoices);
                ViewUtil.visiable(holder.ivArrow);
            }
            // Lets the look-building click listener read the tapped node from the row.
            holder.setRootTag(areaNode);
        }
    }

    @Override
    public int getItemCount() {
        return areaNodeList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The level becomes the view type. For example, level 6 selects the building layout.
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

        private View rootView;
        /**
         * Stored per holder so onBindViewHolder can detach and reattach this exact listener
         * instance.
         */
        private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
        public void setRootTag(AreaNode node) {
            rootView.setTag(node);
        }

        public ChooseBuildingChildViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            tvBuildingName = (TextView) itemView.findViewById(R.id.tv_building_name_item_child_choose_building);
            ivArrow = (ImageView) itemView.findViewById(R.id.iv_arrow_item_child_choose_building);
            cbMultipleChoices = (CheckBox) itemView.findViewById(R.id.cb_item_child_choose_building);
            // Reads the listener field now, so it has to be set before this holder is created.
            itemView.setOnClickListener(lookBuildingOnClickListener);

            // The node is taken from the tag, not from a captured position, so the listener stays
            // valid across recycling.
            onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // 判断该建筑是添加还是删除
                    AreaNode selectNode = ((AreaNode) compoundButton.getTag());
                    addOrDelete(isChecked, selectNode);
                }
            };
            cbMultipleChoices.setOnCheckedChangeListener(onCheckedChangeListener);
        }
    }

    /**
     * 勾选状态改变时调用此函数
     * @param isAdd 是否是添加(true:添加，false：删除)
     * @param selectNode 操作的建筑
     */
    private void addOrDelete(boolean isAdd, AreaNode selectNode) {
        if (isAdd) {
            // Appends without a membership check, unlike the removal branch.
            selectedNodeList.add(selectNode);
            LogUtils.i(ChooseBuildingRecyclerViewAdapter.class.getSimpleName(), "添加建筑:" + selectNode.getInfo().getBuildName());
        } else {
            // Removing a node that is not listed does nothing and logs nothing.
            if (selectedNodeList.contains(selectNode)) {
                selectedNodeList.remove(selectNode);
                LogUtils.i(ChooseBuildingRecyclerViewAdapter.class.getSimpleName(), "移除建筑:" + selectNode.getInfo().getBuildName());
            }
        }

        // Reports true once the selection is empty. For example, unchecking the last checked
        // building sends true.
        addOrDeleteCallBackListener.refreshConfimButton(selectedNodeList.isEmpty());
    }

}
