/*
 * Builds its rows from the project list held by CommonDataUtils, keeping only projects whose chain
 * of ancestors contains the area stored in CacheUtils. Each project is put into one flat adapter
 * list, followed by its direct children. onCreate clears the cached area, so the first list is
 * unfiltered; choseCity opens ChooseAreaActivity, whose choice lands in CacheUtils before showList
 * runs again on return. Single taps open the next screen with request code 1, while multiple
 * choice is switched on and off by changeMutilChoiceType and cancelMutilChoiceType and ends in
 * saveSelectedList. typeStaff, read from the intent, decides both which next screen opens and
 * whether multiple choice is offered.
 */
package com.evritor.community.code;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.ChooseBuildingDetailRecyclerViewAdapter;
import com.evritor.community.adapter.ChooseBuildingRecyclerViewAdapter;
import com.evritor.community.data.AreaNode;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.CommonDataUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the projects (level 5) with their buildings (level 6) from the project tree, limited to the
 * area chosen through the title. A building tap goes on to its units ("UIT001" and the area
 * choice) or to its companies ("UIT002"); in multiple choice the checked buildings are returned
 * with result code 3. Results of the next screens (PROPERTY, ENTERPRISE) are passed back with code 1.
 */
public class ChooseBuildingActivity extends BaseSwipBackAppCompatActivity {
    /**
     * Request code for the company or building-detail screen opened by lookBuilding.
     */
    private static final int REQUEST_NEXT = 1;
    /**
     * Any return under this code rebuilds the list, even when no new area was chosen.
     */
    private static final int REQUEST_AREA = 4;

    @BindView(R.id.btn_back_personal_activity_home1)
    Button btnBack;
    @BindView(R.id.tv_title_home_activity_home1)
    TextView tvTitle;
    @BindView(R.id.btn_dropdown_activity_home1)
    Button btnDropDown;
    @BindView(R.id.layout_ui_container)
    LinearLayout mUiContainer;
    @BindView(R.id.btn_more_activity_home1)
    Button btnMore;
    @BindView(R.id.btn_save_activity_home1)
    Button btnConfirm;
    @BindView(R.id.btn_cancel_activity_home1)
    Button btnCancel;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.recycyle_activity_choose_building)
    RecyclerView mRecyclerView;

    private ChooseBuildingRecyclerViewAdapter mAdapter;
    /**
     * May be null when the extra is absent; every comparison calls equals on the constant, so null
     * just falls through to the default branches.
     */
    private String typeStaff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_building);
        ButterKnife.bind(this);
        typeStaff = getIntent().getStringExtra("key_type_staff_choose_building");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChooseBuildingRecyclerViewAdapter();
        mAdapter.setLookBuildingOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While multiple choice is on, a tap does not open the next screen; the row's
                // AreaNode must be set as the view's tag.
                if (!Utils.isFastDoubleClick() && !mAdapter.isMultipleChoice()) {
                    lookBuilding((AreaNode) v.getTag());
                }
            }
        });
        mAdapter.setAddOrDeleteCallBackListener(new ChooseBuildingDetailRecyclerViewAdapter.AddOrDeleteCallBackListener() {
            @Override
            public void refreshConfimButton(boolean isempty) {
                // Confirm is enabled only while the adapter reports a non-empty selection.
                btnConfirm.setEnabled(!isempty);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Only the area choice takes several buildings at once.
        if ("UIT001".equals(typeStaff) || "UIT002".equals(typeStaff)) {
            ViewUtil.gone(btnMore);
        }
        // Confirm and cancel stay hidden until multiple choice starts.
        ViewUtil.gone(btnConfirm);
        ViewUtil.gone(btnCancel);
        // Clearing the cached area makes the first list unfiltered with the all-area title, and
        // drops any area left over from an earlier screen.
        CacheUtils.setAreaNode(null);
        loadData();
    }

    private void loadData() {
        mLoadStateView.loading();
        ViewUtil.gone(mUiContainer);
        CommonDataUtils.getInstance().loadData(new CommonDataUtils.OnDataLoadingListener() {
            @Override
            public void onLoaded(int code) {
                if (code == 0) {
                    showList();
                } else {
                    mLoadStateView.loadDataFail();
                }
            }
        });
    }

    /**
     * Flattens each project of the chosen area and its buildings into one list of rows.
     */
    private void showList() {
        AreaNode area = CacheUtils.getAreaNode();
        // With no area chosen the title falls back to the all-area string; otherwise it shows the
        // area's build name.
        tvTitle.setText(area == null ? getString(R.string.passcode_all_area) : area.getInfo().getBuildName());
        List<AreaNode> rows = new ArrayList<>();
        // Each kept project is followed by all its children, so project P with buildings B1 and B2
        // gives rows P, B1, B2.
        for (AreaNode project : CommonDataUtils.getInstance().getProjectList()) {
            // A null area means no filter, so every project is kept.
            if (area != null && !isUnder(project, area)) {
                continue;
            }
            rows.add(project);
            rows.addAll(project.getChildren());
        }
        // Whether the result is empty or not, setList still runs below, so stale rows from an
        // earlier area are replaced.
        if (rows.isEmpty()) {
            mLoadStateView.loadEmptyBuilding();
            ViewUtil.gone(mUiContainer);
        } else {
            ViewUtil.gone(mLoadStateView);
            ViewUtil.visiable(mUiContainer);
        }
        mAdapter.setList(rows);
    }

    /**
     * Walks upward from the node's parent, comparing ids with the area; the node itself is never
     * compared. For a project under district D under city C, choosing C matches on the second
     * step.
     */
    private boolean isUnder(AreaNode node, AreaNode area) {
        for (AreaNode p = node.getParent(); p != null; p = p.getParent()) {
            if (p.getInfo().getId().equals(area.getInfo().getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Staff of "UIT002" go to companies; every other type, including null, goes to the building
     * detail screen.
     */
    private void lookBuilding(AreaNode node) {
        Intent intent;
        if ("UIT002".equals(typeStaff)) {
            intent = new Intent(this, ChooseCompanyActivity.class);
            intent.putExtra("CODE", typeStaff);
            // Companies belong to the project the building is part of.
            intent.putExtra("key_parent_choose_company", node.getParent());
        } else {
            intent = new Intent(this, ChooseBuildingDetailActivity.class);
            // The tapped node itself is passed, together with the same typeStaff this screen
            // received.
            intent.putExtra("key_parent_choose_building", node);
            intent.putExtra("key_type_staff_choose_building", typeStaff);
        }
        startActivityForResult(intent, REQUEST_NEXT);
    }

    public void back() {
        finish();
    }

    public void choseCity() {
        // Ignores a quick second tap so the area screen is not opened twice.
        if (!Utils.isFastDoubleClick()) {
            startActivityForResult(new Intent(this, ChooseAreaActivity.class), REQUEST_AREA);
        }
    }

    /**
     * Entering multiple choice starts with confirm disabled, until refreshConfimButton reports a
     * non-empty selection.
     */
    public void changeMutilChoiceType() {
        mAdapter.setMultipleChoice(true);
        ViewUtil.gone(btnMore);
        ViewUtil.visiable(btnConfirm);
        ViewUtil.visiable(btnCancel);
        btnConfirm.setEnabled(false);
    }

    public void cancelMutilChoiceType() {
        mAdapter.setMultipleChoice(false);
        mAdapter.getSelectedNodeList().clear();
        // Restores the single-choice buttons: more shown, confirm and cancel hidden.
        ViewUtil.visiable(btnMore);
        ViewUtil.gone(btnConfirm);
        ViewUtil.gone(btnCancel);
    }

    public void saveSelectedList() {
        // With nothing checked it does nothing and the screen stays open.
        if (!mAdapter.getSelectedNodeList().isEmpty()) {
            // The checked nodes become the children of a new, otherwise empty AreaNode, copied
            // into a new list, and that wrapper is the returned extra.
            AreaNode selectedNode = new AreaNode();
            selectedNode.setChildren(new ArrayList<>(mAdapter.getSelectedNodeList()));
            Intent resultIntent = new Intent();
            resultIntent.putExtra("result_selected_building", selectedNode);
            setResult(3, resultIntent);
            finish();
        }
    }

    public void reload() {
        if (!mLoadStateView.isLoading()) {
            loadData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An area return always rebuilds the list, whatever resultCode and data say.
        if (requestCode == REQUEST_AREA) {
            showList();
        } else if (data != null && (data.hasExtra("PROPERTY") || data.hasExtra("ENTERPRISE"))) {
            setResult(1, data);
            finish();
        } else if (data != null && data.hasExtra("result_selected_building")) {
            setResult(3, data);
            finish();
        }
    }
}
