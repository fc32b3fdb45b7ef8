/*
 * Shows a paged list of desks that the server returns for the card passed in the starting intent,
 * and hands the tapped desk back to the calling screen. onCreate binds the views, reads the card,
 * builds the list and its listeners, then loads page 1. Each load puts the page number, page size
 * and card id on one shared request element and queues a Volley request. The JSON reply either
 * replaces or extends mList, depending on isRefresh, and loadComplete then switches between the
 * list, the empty state and the failure state and decides whether pull-up paging stays on. mPageNo
 * and isRefresh are shared by the refresh callbacks, the retry click and the response handlers,
 * and a failed pull-up steps the page number back.
 */
package com.evritor.community.supero.sharespace;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseDeskActivity extends BaseSwipBackAppCompatActivity {
    /**
     * 标题
     */
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    /**
     * 返回
     */
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    /**
     * 包含所有元素（列表等）的容器
     */
    @BindView(R.id.ll_container_list)
    LinearLayout mLlContainer;
    /**
     * 加载状态（正在加载、加载完成、加载失败、网络错误）
     */
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadingStatus;
    /**
     * 列表
     */
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    private static final String TAG = "ChooseDeskActivity";
    /**
     * 查询的分页请求参数：第几页
     */
    private int mPageNo = 1;
    /**
     * 查询的分页请求参数：每页条数
     */
    private int mPageSize = 10;
    /**
     * True when the next reply replaces the list (the first load or a pull-down) and false when it
     * appends the next page; the response, error and retry handlers all read it.
     */
    private boolean isRefresh = true;
    /**工位列表数据的Element*/
    private ElementChooseDesk mElementChooseDesk;
    /**数据*/
    private List<ReserveChooseDeskBean> mList = new ArrayList<>();
    /**工位列表RecyclerView的适配器*/
    private ChooseDeskAdapter mChooseDeskAdapter;
    /**
     * Card read from the intent extra; its id is sent with every desk-list request, so it must be
     * set before loadContent runs.
     */
    private ReserveDeskBean.CardBean mCardBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_space_choose_desk);
        ButterKnife.bind(this);
        // Order matters: initData must run before loadContent, which reads mCardBean and
        // mElementChooseDesk, and initView must run before initEvent, which attaches a listener to
        // the adapter that initView creates.
        initData();
        initView();
        initEvent();
        loadContent();
    }
    private void initData(){
        mElementChooseDesk = new ElementChooseDesk();
        Intent intent = getIntent();
        // The intent must carry extras holding this key. getExtras() returns null for an intent
        // without extras, and this line would then throw.
        mCardBean = (ReserveDeskBean.CardBean) intent.getExtras().getSerializable("key_code_reserve_desk");
    }
    private void initView(){
        ViewUtil.visiable(imgBack);
        tvTitle.setText(Utils.getString(R.string.reserve_desk_choose));
        //去掉列表下拉到顶部或底部时出现有色块的现象
        pullToRefreshRecyclerView.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        RecyclerView mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        // The adapter starts on the current mList object; a refresh later assigns mList a new
        // list, which is why loadComplete passes it again through setNewData.
        mChooseDeskAdapter = new ChooseDeskAdapter(mList);
        mRecyclerView.setAdapter(mChooseDeskAdapter);
    }
    private void initEvent(){
        //标题栏的返回功能
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseDeskActivity.this.finish();
            }
        });
        //下拉刷新、上拉加载
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                //下拉刷新时，重置分页页码
                isRefresh = true;
                mPageNo = 1;
                loadContent();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = false;
                // The page number is raised before loading. If this load fails, loadComplete
                // lowers it again so the same page is asked for next time.
                mPageNo++;
                loadContent();
            }
        });
        //列表的点击，选中工位并返回结果
        mChooseDeskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The desk is read from the row's tag, which convert sets only on ordinary desk
                // rows. Footer rows carry no tag, so tapping them does nothing.
                ReserveChooseDeskBean item = (ReserveChooseDeskBean) view.getTag();
                if(item!=null){
                    Intent intent = new Intent();
                    intent.putExtra("key_code_choose_desk_bean", item);
                    // Result code 1 returns the chosen desk under the key
                    // key_code_choose_desk_bean.
                    setResult(1, intent);
                    finish();
                }
            }
        });
        //加载失败后，点击可以重新加载
        mLoadingStatus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // After a failed pull-up, loadComplete has already lowered mPageNo, so the retry
                // raises it again to ask for the same page. Example: page 2 becomes 3, the load
                // fails and it goes back to 2; tapping retry sets it to 3 again.
                if (!isRefresh) {
                    mPageNo++;
                }
                loadContent();
            }
        });
    }
    private void loadContent() {
        ViewUtil.visiable(mLoadingStatus);
        mLoadingStatus.loading();
        // Page number and size are sent as strings, together with the card id.
        mElementChooseDesk.setParams(String.valueOf(mPageNo), String.valueOf(mPageSize), mCardBean.getId());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mElementChooseDesk, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    // The body must be a JSON array of desks. A malformed body throws, and the
                    // catch block reports a failure through loadComplete(false, 0).
                    List<ReserveChooseDeskBean> list = gson.fromJson(response, new TypeToken<List<ReserveChooseDeskBean>>() {
                    }.getType());
                    if (isRefresh) {
                        if (!mList.isEmpty()) {
                            mList.clear();
                        }
                        // On refresh the parsed page replaces the whole list, which also drops any
                        // footer added by an earlier load.
                        mList = list;
                    } else {
                        mList.addAll(list);
                    }
                    LogUtils.i(TAG, "数据" + mList);
                    // The count passed on is the size of this page, not of the whole list, so
                    // loadComplete can tell whether more pages may follow.
                    loadComplete(true, list.size());
                } catch (Exception e) {
                    e.printStackTrace();
                    loadComplete(false, 0);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A first-page failure while the status view is showing uses the handler variant
                // without a toast, because loadComplete then puts the failure state into that
                // view. Other failures go through the handler with a toast.
                if (isRefresh && mLoadingStatus.getVisibility() == View.VISIBLE) {
                    VolleyErrorHelper.handleErrorWithoutToast(volleyError, ChooseDeskActivity.this);
                } else {
                    VolleyErrorHelper.handleError(volleyError, ChooseDeskActivity.this);
                }
                loadComplete(false, 0);
            }
        }));
    }
    private void loadComplete(boolean success, int loadCount) {
        // The pull indicator is stopped on every outcome, success or failure.
        pullToRefreshRecyclerView.onRefreshComplete();// 下拉刷新，上拉加载完毕
        if (success) {// 加载成功
            // Reached when the list holds no desks after this load, for example when the first
            // page comes back empty.
            if (mList == null || mList.isEmpty()) {
                // 目录下没有内容
                mLoadingStatus.loadEmptyDesk();
                ViewUtil.visiable(mLoadingStatus);
                ViewUtil.gone(mLlContainer);
            } else {
                ViewUtil.visiable(mLlContainer);
                ViewUtil.gone(mLoadingStatus);
                // Example with a page size of 10: a page of 7 is taken as the last one, so pull-up
                // is turned off and a footer row is appended. A full page of 10 keeps both pull
                // directions on.
                if (loadCount < mPageSize) {
                    // 没有更多内容了
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    mList.add(new ReserveChooseDeskBean(ChooseDeskAdapter.TYPW_FOOT));
                } else {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                // The adapter is given mList again because a refresh may have replaced the list
                // object.
                mChooseDeskAdapter.setNewData(mList);
            }
        } else {
            // 加载失败
            mLoadingStatus.loadDataFail();
            if (isRefresh) {// 下拉刷新
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {// 上拉加载
                // Undoes the increment made by the pull-up, so the next pull-up or retry asks for
                // the same page again.
                mPageNo--;
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the application's queue to cancel pending requests for this screen's request
        // element, so that a late reply does not reach views of a finished activity.
        MyApplication.getInstance().cancelPendingRequests(mElementChooseDesk);
    }
}
