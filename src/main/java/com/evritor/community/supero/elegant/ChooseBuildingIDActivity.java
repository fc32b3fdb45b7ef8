/*
 * Shows the child areas of a building node passed in by the caller and returns the user's choice
 * as an activity result. onCreate reads the intent extras, builds the list, then wires the
 * listeners. That order matters because initView creates the adapter that initEvent uses. In
 * single-choice mode a tap returns the tapped node with result code 1. Otherwise the confirm
 * button returns a wrapper node holding the selected children with code 3; it is enabled only
 * while the adapter reports a non-empty selection. A returning result that carries PROPERTY is
 * passed straight back with code 1.
 */
package com.evritor.community.supero.elegant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.ChooseBuildingDetailRecyclerViewAdapter;
import com.evritor.community.adapter.CustomVerticalItemDecoration;
import com.evritor.community.data.AreaNode;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.ixdatec.community.office.R;

import java.util.List;

public class ChooseBuildingIDActivity extends BaseSwipBackAppCompatActivity {

    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.tv_save_action_bar_top)
    TextView tvSave;
    @BindView(R.id.recycyle_activity_choose_building_detail)
    RecyclerView mRecycyle;

    private ChooseBuildingDetailRecyclerViewAdapter mAdapter;
    /**
     * 接受到父节点数据
     */
    private AreaNode parentNode;
    /**
     * 传递过来的字段，判断是多选还是单选
     */
    private String typeStaff;
    /**
     * 为1时去掉子节点列表的第一项
     */
    private int mFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_building_detail);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        // The parent node must be present: initView reads its info and children without a null
        // check.
        parentNode = (AreaNode) getIntent().getSerializableExtra("key_parent_choose_building");
        //判断是否多选
        typeStaff = getIntent().getStringExtra("key_type_staff_choose_building");
        // FLAG defaults to 0 when absent, which leaves the child list whole.
        mFlag = getIntent().getIntExtra("FLAG", 0);
    }

    private void initView() {
        tvTitle.setText(parentNode.getInfo().getBuildName());
        ViewUtil.visiable(imgBack);
        // Confirm starts disabled and is enabled only through refreshConfimButton once something
        // is selected.
        tvSave.setEnabled(false);
        tvSave.setText("确定");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecycyle.setLayoutManager(manager);
        CustomVerticalItemDecoration customVerticalItemDecoration = new CustomVerticalItemDecoration(this, LinearLayoutManager.VERTICAL);
        mRecycyle.addItemDecoration(customVerticalItemDecoration);
        mAdapter = new ChooseBuildingDetailRecyclerViewAdapter();
        mRecycyle.setAdapter(mAdapter);
        List<AreaNode> list = parentNode.getChildren();
        // With FLAG 1 the first child is removed from the list returned by getChildren before
        // display; for example, children [X, A, B] are shown as [A, B].
        if(mFlag == 1) {
            list.remove(0);
        }
        // typeStaff must be present, since equals is called on it. UIT001 turns multiple choice
        // off; any other value leaves the adapter's mode unchanged and makes the confirm button
        // visible.
        mAdapter.setList(list);
        //判断是否多选
        if (typeStaff.equals("UIT001")) {
            //单选
            mAdapter.setMutipleChoice(false);
        } else {
            //显示确定按钮
            ViewUtil.visiable(tvSave);
        }

    }

    @OnClick(R.id.img_back_action_bar_top)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_save_action_bar_top)
    public void save() {
        // Does nothing while the selection is empty. Otherwise it wraps the selected nodes as
        // children of a new empty AreaNode and returns that under result_selected_building with
        // code 3.
        List<AreaNode> areaNodeList1 = mAdapter.getSelectNodeList();
        if (!areaNodeList1.isEmpty()) {
            Intent intent = new Intent();
            AreaNode areaNode = new AreaNode();
            areaNode.setChildren(mAdapter.getSelectNodeList());
            intent.putExtra("result_selected_building", areaNode);
            setResult(3, intent);
            finish();
        }
    }

    private void initEvent() {
        // Taps within Utils.isFastDoubleClick's window are ignored. In single-choice mode a tap
        // returns the node stored as the view's tag under key_parent_choose_propety with code 1
        // and closes the screen. In multiple-choice mode this listener does nothing.
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //是否快速点击
                if (!Utils.isFastDoubleClick()) {
                    //确定单选还是多选
                    boolean isMutiple = mAdapter.isMutipleChoice();
                    if (!isMutiple) {
                        //只有在单选的时候触发
                        android.content.Intent intent = new Intent();
                        {
                            AreaNode selectNode = (AreaNode) v.getTag();
                            intent.putExtra("key_parent_choose_propety", selectNode);
                            setResult(1, intent);
                            finish();
                        }
                    }
                }

            }
        });
        // The adapter reports whether its selection is empty after each add or remove, and that
        // keeps the confirm button's enabled state in step.
        mAdapter.setAddOrDeleteCallBackListener(new ChooseBuildingDetailRecyclerViewAdapter.AddOrDeleteCallBackListener() {
            @Override
            public void refreshConfimButton(boolean isempty) {
                if (isempty) {
                    tvSave.setEnabled(false);
                } else {
                    tvSave.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no data or without the PROPERTY extra are ignored and the screen stays
        // open. Otherwise the same intent is passed back unchanged with code 1, whatever the
        // requestCode.
        if (data != null) {
            if (data.hasExtra("PROPERTY")) {
                setResult(1, data);
                finish();
            }
        }
    }
}
