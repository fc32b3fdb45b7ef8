/*
 * Shows child AreaNodes, each row with a checkbox or an arrow depending on the choice mode.
 * Checked nodes live in selectNodeList, which survives row recycling because each bind restores
 * the checkbox from that list. The holder is the checkbox listener and reports after every change
 * whether the selection is empty. setList replaces the nodes and clears the selection.
 */
package com.evritor.community.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.evritor.community.data.AreaNode;
import com.evritor.community.utils.ViewUtil;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the children of one building node. In multiple choice (the default) each row has a
 * checkbox and the checked nodes are collected; in single choice a row shows an arrow and a tap
 * reaches the click listener with the node as the row's tag.
 */
public class ChooseBuildingDetailRecyclerViewAdapter extends RecyclerView.Adapter<ChooseBuildingDetailRecyclerViewAdapter.DetailViewHolder> {

    private List<AreaNode> mList = new ArrayList<>();
    private boolean isMutipleChoice = true;
    /**
     * Selected nodes in the order they were checked, without duplicates; getSelectNodeList returns
     * this list by reference, so callers see later changes.
     */
    private List<AreaNode> selectNodeList = new ArrayList<>();
    private View.OnClickListener mOnClickListener;
    private AddOrDeleteCallBackListener addOrDeleteCallBackListener;

    /** 通知添加/删除建筑选择的回调 */
    public interface AddOrDeleteCallBackListener {
        void refreshConfimButton(boolean isempty);
    }

    public void setList(List<AreaNode> list) {
        mList = list != null ? list : new ArrayList<AreaNode>();
        selectNodeList.clear();
        notifyDataSetChanged();
    }

    public void setMutipleChoice(boolean mutipleChoice) {
        isMutipleChoice = mutipleChoice;
        // Redraws all rows so the checkbox and arrow visibility follow the new mode; the selection
        // itself is kept.
        notifyDataSetChanged();
    }

    public boolean isMutipleChoice() {
        return isMutipleChoice;
    }

    public List<AreaNode> getSelectNodeList() {
        return selectNodeList;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    public void setAddOrDeleteCallBackListener(AddOrDeleteCallBackListener listener) {
        addOrDeleteCallBackListener = listener;
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_child_choose_building, parent, false);
        return new DetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
        AreaNode node = mList.get(position);
        holder.tvName.setText(node.getInfo().getBuildName());
        holder.itemView.setTag(node);
        // The listener is detached before setChecked, so restoring a recycled row's state does not
        // fire onCheckedChanged and add or remove the node from the row's earlier binding.
        holder.cbChoice.setOnCheckedChangeListener(null);
        // The tag tells onCheckedChanged which node the checkbox belongs to, since one holder
        // serves many positions; contains below compares nodes by AreaNode's equals.
        holder.cbChoice.setTag(node);
        holder.cbChoice.setChecked(selectNodeList.contains(node));
        holder.cbChoice.setOnCheckedChangeListener(holder);
        if (isMutipleChoice) {
            ViewUtil.visiable(holder.cbChoice);
            ViewUtil.gone(holder.ivArrow);
        } else {
            ViewUtil.gone(holder.cbChoice);
            ViewUtil.visiable(holder.ivArrow);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class DetailViewHolder extends BaseRecycleViewHolder implements CompoundButton.OnCheckedChangeListener {
        TextView tvName;
        ImageView ivArrow;
        CheckBox cbChoice;

        DetailViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_building_name_item_child_choose_building);
            ivArrow = (ImageView) itemView.findViewById(R.id.iv_arrow_item_child_choose_building);
            cbChoice = (CheckBox) itemView.findViewById(R.id.cb_item_child_choose_building);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isMutipleChoice) {
                        // In multiple choice, a tap anywhere on the row toggles the checkbox,
                        // which runs onCheckedChanged; in single choice, the tap goes to the click
                        // listener with the row view, whose tag is the node.
                        cbChoice.toggle();
                    } else if (mOnClickListener != null) {
                        mOnClickListener.onClick(v);
                    }
                }
            });
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            AreaNode node = (AreaNode) buttonView.getTag();
            if (isChecked) {
                // Guards against adding the same node twice if the checked state is set again.
                if (!selectNodeList.contains(node)) {
                    selectNodeList.add(node);
                }
            } else {
                selectNodeList.remove(node);
            }
            if (addOrDeleteCallBackListener != null) {
                // Example: unchecking the only selected node empties the list and passes true.
                addOrDeleteCallBackListener.refreshConfimButton(selectNodeList.isEmpty());
            }
        }
    }
}
