/*
 * Loads the shared project data through CommonDataUtils, turns it into an area tree that is cached
 * in CacheUtils as the root, and shows the tree's nodes as one flat list. The loading view and the
 * list container swap visibility: loadData hides the list and shows loading, and onLoaded shows
 * either the list or the failure state. A tapped row is stored with CacheUtils.setAreaNode before
 * ChooseAreaDetailsActivity starts with request code 1, so that screen must read it from the cache
 * and not from the intent. Any return under request code 1 ends this screen with RESULT_OK,
 * whatever the next screen set.
 */
package com.evritor.community.code;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.AreaChosenListAdapter;
import com.evritor.community.data.AreaNode;
import com.evritor.community.data.RetArea;
import com.evritor.community.utils.AreaInfoUtil;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.CommonDataUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the cities and districts of the project tree. A tap keeps the area in CacheUtils and shows
 * it with its parts (ChooseAreaDetailsActivity); coming back from there ends the choice.
 */
public class ChooseAreaActivity extends BaseSwipBackAppCompatActivity {
    @BindView(R.id.btn_dropdown_activity_home1)
    Button btnDropDown;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.layout_ui_container)
    View mUiContainer;

    /**
     * Created in onCreate before loadData runs, so onLoaded always finds it; item clicks read the
     * node at the tapped position from it.
     */
    private AreaChosenListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_area);
        // Must follow setContentView, or the bound fields would not be found in the layout.
        ButterKnife.bind(this);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView listView = (ListView) findViewById(R.id.list_area);
        mAdapter = new AreaChosenListAdapter(this);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores a quick second tap so the details screen is not started twice.
                if (!Utils.isFastDoubleClick()) {
                    // The chosen node is passed through the cache and not the intent, so it has to
                    // be set before the next activity starts.
                    CacheUtils.setAreaNode(mAdapter.getItem(position));
                    startActivityForResult(new Intent(ChooseAreaActivity.this, ChooseAreaDetailsActivity.class), 1);
                }
            }
        });
        // Runs last, after the adapter and listeners exist.
        loadData();
    }

    private void loadData() {
        mLoadStateView.loading();
        ViewUtil.gone(mUiContainer);
        CommonDataUtils.getInstance().loadData(new CommonDataUtils.OnDataLoadingListener() {
            @Override
            public void onLoaded(int code) {
                // Any non-zero code counts as failure; the adapter keeps whatever list it held
                // before.
                if (code != 0) {
                    mLoadStateView.loadDataFail();
                    return;
                }
                // convertAreaInfoList reorders the list it is given, so it gets a copy.
                List<RetArea.AreaInfo> infos = CommonDataUtils.getInstance().getPrimalData();
                // A null data list is passed on as null; otherwise the tree is built from a fresh
                // ArrayList.
                AreaNode root = AreaInfoUtil.convertAreaInfoList(infos == null ? null : new ArrayList<>(infos));
                // Caching the root lets ChosenAreaActivity rebuild the same list later without
                // loading again.
                CacheUtils.setAreaRoot(root);
                List<AreaNode> areas = new ArrayList<>();
                // The order in which traverse adds nodes becomes the row order of the list.
                AreaInfoUtil.traverse(root, areas);
                mAdapter.setList(areas);
                mAdapter.notifyDataSetChanged();
                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(mUiContainer);
            }
        });
    }

    /**
     * Skipped while a load is running, so repeated retries do not start loads side by side.
     */
    public void reload() {
        if (!mLoadStateView.isLoading()) {
            loadData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is used here; resultCode and data are ignored, so even backing out
        // of the details screen ends the choice.
        if (requestCode == 1) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
