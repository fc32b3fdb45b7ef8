/*
 * Shows the floors of one building in the current project, and a fragment for the chosen floor. On
 * start it loads the shared area data through CommonDataUtils and finds the project node whose id
 * matches the cached project id. A background task then attaches that node's child buildings, and
 * the first child is picked automatically. Later taps on the building row open a chooser, whose
 * result comes back through onActivityResult. Picking a building requests its floors and fills the
 * side list, and each floor tap replaces the fragment with one for that floor and building.
 */
package com.evritor.community.supero.elegant;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.AreaNode;
import com.evritor.community.data.RetArea;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.CommonDataUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

public class ElegantActivity extends BaseSwipBackAppCompatActivity {

    /**
     * Bundle keys that createFragment uses to pass the floor number and building id to
     * ElegantFragment.
     */
    public static final String BUILD_ID = "build_id";
    public static final String FLOOR_NUM = "floor_num";
    private final String TAG = "ElegantActivity";
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.layout_ui_container)
    LinearLayout uiContainer;

    @BindView(R.id.ll_builder_num)
    LinearLayout mLLBuilderNum;
    @BindView(R.id.tv_property)
    TextView mTvProperty;
    @BindView(R.id.rv_sort)
    RecyclerView mRecyclerView;
    @BindView(R.id.lin_fragment)
    FrameLayout mLLFramlayout;
    /**
     * Rebuilt on every floor response, so it holds the floors of the building loaded last.
     */
    private ElegantFloorAdapter mElegantFloorAdapter;
    /**
     * Created once in initData and reused for every floor request. setParams changes the building
     * it sends, and onDestroy uses it to cancel pending requests.
     */
    private ElegantFloorElement mElegantFloorElement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elegant);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        getBuildBean();
    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // Retries the whole chain from the project lookup, but only when no load is running, so
        // repeated taps do not start parallel loads.
        if (!mLoadStateView.isLoading()) {
            mLoadStateView.loading();
            getBuildBean();
        }
    }

    private void initEvent() {
        mLLBuilderNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Utils.isFastDoubleClick filters out the second tap of a quick pair. Once a
                // building label is shown, the lookup ends in the chooser rather than in an
                // automatic pick.
                if (!Utils.isFastDoubleClick()) {
                    getBuildBean();
                }
            }
        });
    }

    /**
     * The listener gets 0 on success; any other value shows the failure state.
     */
    private void getBuildBean() {
        CommonDataUtils.getInstance().loadData(new CommonDataUtils.OnDataLoadingListener() {
            @Override
            public void onLoaded(int ret) {
                if (ret == 0) {
                    List<AreaNode> listProject = CommonDataUtils.getInstance().getProjectList();
                    if (listProject.size() == 0 || listProject.isEmpty()) {
                        return;
                    }
                    // 查找当前项目
                    for (int i = 0; i < listProject.size(); i++) {
                        AreaNode mNode = listProject.get(i);
                        RetArea.AreaInfo info = mNode.getInfo();
                        // Only the project whose id equals the cached id is used, and the loop
                        // stops at the first match. If none matches, no task starts and the load
                        // state is left as it is.
                        if (info != null && CacheUtils.getProjectId().equals(info.getId())) {
                            LogUtils.i(TAG, mNode.getInfo().getBuildName());
                            // 后台加载当前项目的子楼宇
                            new CheckChildTask().execute(mNode);
                            break;
                        }
                    }

                } else {
                    mLoadStateView.loadDataFail();
                }
            }
        });
    }

    /**
     * Adds each entry of the flat list whose pid equals the node's id as a new child of the node,
     * and also returns those children. Returns null when the list is null or empty or the node is
     * null, and returns an empty list when nothing matches. Example: a node with id 7 and entries
     * with pid 7, 7 and 9 gains two children.
     */
    private List<AreaNode> getChildList(AreaNode clickNode, List<RetArea.AreaInfo> sourceList) {
        List<AreaNode> children = null;
        if (sourceList == null || sourceList.isEmpty() || clickNode == null) {
            return children;
        }
        children = new ArrayList<>();
        int sourceSize = sourceList.size();
        for (int j = 0; j < sourceSize; j++) {
            RetArea.AreaInfo child = sourceList.get(j);
            if (child.getPid().equals(clickNode.getInfo().getId())) {
                AreaNode childNode = new AreaNode();
                childNode.setInfo(child);
                clickNode.addChildNode(childNode);
                children.add(childNode);
                LogUtils.d(TAG, "parent:" + clickNode.getInfo().getBuildName() + "child:" + child.getBuildName() + ",Level:" + clickNode.getInfo().getLevel());
            }
        }
        return children;
    }

    private void initData() {
        mElegantFloorElement = new ElegantFloorElement();
    }

    /**
     * Shows the loading state, sets the building id on the shared element and queues the request.
     * An empty response leaves the loading state visible, and an error shows the failure state.
     */
    private void getElegantData(final String buildId) {
        mLoadStateView.loading();
        mElegantFloorElement.setParams(buildId);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mElegantFloorElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                if (!TextUtils.isEmpty(s)) {
                    ViewUtil.gone(mLoadStateView);
                    // Treats the response as a bracketed, comma-separated list. It drops the first
                    // and last character, splits on commas, strips double quotes and appends the
                    // floor suffix. Example: ["1","2","B1"] gives 1, 2 and B1, each with the
                    // suffix, while "[]" gives a single item holding only the suffix.
                    String[] split = s.substring(1, s.length() - 1).split(",");
                    List<FloorFloorBean> floorList = new ArrayList<>();
                    for (String s1 : split) {
                        String replace = s1.replace("\"", "") + "楼";
                        FloorFloorBean floorBean = new FloorFloorBean(replace);
                        floorList.add(floorBean);
                    }
                    initRecyclerView(floorList, buildId);
                    LogUtils.i(TAG, floorList.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                mLoadStateView.loadDataFail();
            }
        }));
    }

    /**
     * Marks the first floor selected, installs a new adapter and shows that floor's fragment at
     * once, so the list must hold at least one item. The suffix is stripped again before the floor
     * is handed to the fragment.
     */
    private void initRecyclerView(final List<FloorFloorBean> floorList, final String buildId) {
        floorList.get(0).setSelect(true);
        mElegantFloorAdapter = new ElegantFloorAdapter(R.layout.item_sort_list, floorList);
        mRecyclerView.setAdapter(mElegantFloorAdapter);
        createFragment(floorList.get(0).getFloor().replace("楼", ""), buildId);
        mElegantFloorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Makes the tapped floor the only selected one, then redraws the whole list so the
                // old highlight clears.
                for (int i = 0; i < floorList.size(); i++) {
                    if (i == position) {
                        floorList.get(i).setSelect(true);
                    } else {
                        floorList.get(i).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
                createFragment(floorList.get(position).getFloor().replace("楼", ""), buildId);
            }
        });
    }

    private void createFragment(String floorNum, String buildId) {
        // 开启Fragment事务
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        // Builds a fresh fragment on each call, with the floor number and building id as
        // arguments.
        ElegantFragment elegantFragment = ElegantFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString(FLOOR_NUM, floorNum);
        bundle.putString(BUILD_ID, buildId);
        elegantFragment.setArguments(bundle);
        // Each call replaces the fragment in the container, so only the chosen floor is shown.
        fragmentTransaction.replace(R.id.lin_fragment, elegantFragment);
        // Lets the commit go through even when it runs from a network callback after the activity
        // state has been saved. The change is then lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();

    }

    private void initView() {
        tvTitle.setText("企业俱乐部");
        ViewUtil.visiable(imgBack);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    @OnClick(R.id.img_back_action_bar_top)
    public void back() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 0, which CheckChildTask uses to open ChooseBuildingIDActivity.
        // Result code 1 with data carries the chosen node: its name replaces the label, and its id
        // starts a new floor request.
        switch (requestCode) {
            case 0:
                if (resultCode == 1 && data != null) {
                    AreaNode mSelectNode = (AreaNode) data.getSerializableExtra("key_parent_choose_propety");
                    mTvProperty.setText(mSelectNode.getInfo().getBuildName());
                    getElegantData(mSelectNode.getInfo().getId());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any floor request still queued for this element, so no response arrives after
        // the screen is gone.
        MyApplication.getInstance().cancelPendingRequests(mElegantFloorElement);
    }

    /**
     * 进入选择楼宇小区
     */
    private class CheckChildTask extends AsyncTask<AreaNode, Void, AreaNode> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected AreaNode doInBackground(AreaNode... params) {

            // Runs off the main thread because it scans the whole flat area list. The return value
            // of getChildList is discarded; onPostExecute reads the children that were attached to
            // the node itself.
            AreaNode clickNode = params[0];
            //拿到所有的节点数据
            List<RetArea.AreaInfo> listAreaInfo = CommonDataUtils.getInstance().getPrimalData();
            getChildList(clickNode, listAreaInfo);
            return clickNode;
        }

        @Override
        protected void onPostExecute(final AreaNode clickNode) {
            super.onPostExecute(clickNode);
            // An empty property label marks the first load: the first child building is picked
            // automatically. Later loads open the chooser instead. A project with no child
            // buildings shows the load failure state.
            if (TextUtils.isEmpty(mTvProperty.getText())) {
                if (clickNode.getChildren() == null || clickNode.getChildren().isEmpty()) {
                    mLoadStateView.loadDataFail();
                    return;
                }
                mTvProperty.setText(clickNode.getChildren().get(0).getInfo().getBuildName());
                getElegantData(clickNode.getChildren().get(0).getInfo().getId());
            } else {
                Intent selectBuildingIntent = new Intent(ElegantActivity.this, ChooseBuildingIDActivity.class);
                selectBuildingIntent.putExtra("key_parent_choose_building", clickNode);
                selectBuildingIntent.putExtra("key_type_staff_choose_building", "UIT001");
                startActivityForResult(selectBuildingIntent, 0);
            }
        }
    }
}
