/*
 * Lists the child nodes of a building passed in the intent. The user can either open one child or,
 * in multiple-choice mode, select several and return them. onCreate styles the system bars and
 * binds the views, then calls initData, initView and initEvent in that order. The order matters:
 * initView needs parentNode and typeStaff from initData, and initEvent needs the mAdapter that
 * initView creates. A selection goes back to the caller with result code 3; a property picked in
 * ChoosePropertyActivity is passed back with result code 1.
 */
package com.evritor.community.code;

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
import com.gyf.immersionbar.ImmersionBar;
import com.ixdatec.community.office.R;

import java.util.List;

public class ChooseBuildingDetailActivity extends BaseSwipBackAppCompatActivity {

    /**
     * Holds the launching intent so initData can read the parent node from it.
     */
    private Intent getIntent;
    private AreaNode parentNode;
    private ChooseBuildingDetailRecyclerViewAdapter mAdapter;
    /**
     * Read from the FLAG extra; defaults to 0 when the extra is absent, in which case no child is
     * removed.
     */
    private int mFlag;
    private String typeStaff;


    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.tv_save_action_bar_top)
    TextView tvSave;
    @BindView(R.id.recycyle_activity_choose_building_detail)
    RecyclerView mRecycyle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_building_detail);
        ImmersionBar.with(this)
                .statusBarColor(R.color.home_page_blue_new)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.theme_white)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .init();
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();

    }

    private void initData() {
        getIntent = getIntent();
        parentNode = (AreaNode) getIntent.getSerializableExtra("key_parent_choose_building");
        // typeStaff is used in initView to choose the mode, so initData must run first.
        typeStaff = getIntent().getStringExtra("key_type_staff_choose_building");
        mFlag = getIntent().getIntExtra("FLAG", 0);
    }

    private void initView() {
        tvTitle.setText(parentNode.getInfo().getBuildName());
        ViewUtil.visiable(imgBack);
        // Save starts disabled; refreshConfimButton enables it once the adapter reports a
        // selection that is not empty.
        tvSave.setEnabled(false);
        tvSave.setText("确定");
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        mRecycyle.setLayoutManager(manager);
        mRecycyle.addItemDecoration(new CustomVerticalItemDecoration(this, 1));
        mAdapter = new ChooseBuildingDetailRecyclerViewAdapter();
        mRecycyle.setAdapter(mAdapter);
        List<AreaNode> list = parentNode.getChildren();
        //FLAG为1时去掉第一个子节点
        if (mFlag == 1) {
            // Children [A, B, C] with FLAG 1 are displayed as [B, C], because the removal happens
            // before the list is handed to the adapter.
            list.remove(0);
        }
        mAdapter.setList(list);
        // For "UIT001", multiple choice is turned off and save is not made visible here; for any
        // other value, save is shown.
        if (typeStaff.equals("UIT001")) {
            mAdapter.setMutipleChoice(false);
        } else {
            ViewUtil.visiable(tvSave);

        }
    }

    @OnClick(R.id.img_back_action_bar_top)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_save_action_bar_top)
    public void save() {
        // With nothing selected the tap does nothing and the screen stays open.
        if (!mAdapter.getSelectNodeList().isEmpty()) {
            Intent resultIntent = new Intent();
            // A fresh AreaNode holds the selected nodes as its children, so one Serializable extra
            // carries them all.
            AreaNode selectedNode = new AreaNode();
            selectedNode.setChildren(mAdapter.getSelectNodeList());
            resultIntent.putExtra("result_selected_building", selectedNode);
            setResult(3, resultIntent);
            finish();
        }
    }

    private void initEvent() {
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps open ChoosePropertyActivity only outside multiple-choice mode, and only
                // if isFastDoubleClick does not flag a repeat; each row's tag holds its AreaNode.
                if (!Utils.isFastDoubleClick()&&!mAdapter.isMutipleChoice()) {
                    AreaNode selectNode = (AreaNode) v.getTag();
                    Intent intent = new Intent(ChooseBuildingDetailActivity.this, ChoosePropertyActivity.class);
                    intent.putExtra("key_parent_choose_propety", selectNode);
                    startActivityForResult(intent, 1);
                }

            }
        });

        mAdapter.setAddOrDeleteCallBackListener(new ChooseBuildingDetailRecyclerViewAdapter.AddOrDeleteCallBackListener() {
            @Override
            public void refreshConfimButton(boolean isempty) {
                // isempty true disables save and false enables it, so the button tracks the
                // adapter's selection.
                if (isempty) {
                    tvSave.setEnabled(false);
                } else {
                    tvSave.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning data that carries the "PROPERTY" extra is passed to this screen's caller
        // unchanged with result code 1; requestCode and resultCode are not checked.
        if (data != null && data.hasExtra("PROPERTY")) {
            setResult(1, data);
            finish();
        }
    }





}
