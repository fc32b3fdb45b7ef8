/*
 * Shows the newest red flower list as a paged, pull-to-refresh RecyclerView. onViewCreated builds
 * the request element, the list and its listeners, then fetches page 1. Pull-down, a click on the
 * loading-status view and a matching activity result all reset to page 1 with isRefresh set, while
 * pull-up advances mPageNo with isRefresh cleared. getRedFlowerNewList sends the request through
 * the application queue, and its callbacks either replace or extend mList before calling
 * loadComplete. loadComplete chooses between the list container and the load-state view and sets
 * which pull directions stay enabled.
 */
package com.evritor.community.redflower;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseFragment;
import com.evritor.community.adapter.CustomVerticalItemDecoration;
import com.evritor.community.adapter.RedFlowerNewListAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RedFlowerNewListBean;
import com.evritor.community.download.RedFlowerNewListElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.HtmlActivity;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.RecycleViewAnimatorUtils;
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

/**
 * 用于红花列表最新显示的fragment
 */

public class NewRedFlowerListFragment extends BaseFragment {

    //红花用户的ID
    public static final String RED_FLOWER_USER_ID = "user_id";

    /**
     * Holds the pull-to-refresh list; loadComplete shows it only when mList has entries and hides
     * it otherwise.
     */
    @BindView(R.id.layout_ui_container)
    LinearLayout mUiContainer;

    /**
     * Serves as the loading, empty and failure view; clicking it calls reload, which does nothing
     * while it reports isLoading.
     */
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadingStatus;

    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;

    private RedFlowerNewListAdapter mAdapter;

    /**
     * Page number sent with each request, starting at 1; a failed load-more request steps it back
     * so the next pull-up asks for the same page again.
     */
    private int mPageNo = 1;
    /**
     * Requested page size; a response shorter than this is taken as the last page. For example, 7
     * items on a page of 10 leaves only pull-down enabled.
     */
    private int mPageSize = 10;
    /**
     * Rows handed to the adapter; replaced by the new page on refresh and extended on load-more.
     */
    private List<RedFlowerNewListBean> mList = new ArrayList<>();

    /**
     * Set before every request to tell the callbacks whether the response replaces the list (true)
     * or is appended (false); it also chooses the error handling.
     */
    private boolean isRefresh = true;

    /**
     * Request description reused for every page; onDestroyView also passes it when cancelling
     * pending requests.
     */
    private RedFlowerNewListElement mRedFlowerNewListElement;

    private Unbinder mUnBinder;

    public static NewRedFlowerListFragment newInstance() {
        return new NewRedFlowerListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscribe, container, false);
        // Binding happens here, before onViewCreated, because initView and initEvent use the bound
        // views.
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the element must exist before getRedFlowerNewList sets its params, and
        // the adapter created in initView must exist before initEvent attaches listeners to it.
        initData();
        initView();
        initEvent();

        getRedFlowerNewList();


    }

    private void initData() {
        mRedFlowerNewListElement = new RedFlowerNewListElement();
    }

    private void initView() {
        // Over-scroll glow is turned off on the inner RecyclerView that the pull-to-refresh view
        // wraps.
        pullToRefreshRecyclerView.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        RecyclerView mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        //增加item分割线
        mRecyclerView.addItemDecoration(new CustomVerticalItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        //列表适配器
        mAdapter = new RedFlowerNewListAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);
        //增加item动画
        mRecyclerView.setItemAnimator(RecycleViewAnimatorUtils.getSlideInRightAnimator());
        // Add and remove animations last 500 ms each.
        mRecyclerView.getItemAnimator().setAddDuration(500);
        mRecyclerView.getItemAnimator().setRemoveDuration(500);

    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // Taps are ignored while the status view reports that it is loading.
        if (!mLoadingStatus.isLoading()) {
            isRefresh = true;
            mPageNo = 1;
            getRedFlowerNewList();
        }
    }

    /**
     * 初始化事件监听
     */
    private void initEvent() {
        mAdapter.setItemOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipped when Utils.isFastDoubleClick reports a fast repeat tap.
                if (!Utils.isFastDoubleClick()) {
                    // Each row view carries its bean as the tag; the user id from it is passed
                    // under RED_FLOWER_USER_ID.
                    RedFlowerNewListBean info = (RedFlowerNewListBean) v.getTag();
                    Intent intent = new Intent(getContext(), RedFlowerPersonalDetailActivity.class);
                    intent.putExtra(RED_FLOWER_USER_ID, info.getUserId());
                    startActivity(intent);
                }
            }
        });

        mAdapter.setGiveOneClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RedFlowerNewListBean redFlowerNewListBean= (RedFlowerNewListBean) view.getTag();
                Intent intent = new Intent(getContext(), HtmlActivity.class);
                //传入用户Id
                String url = HtmlUtils.getSendRedFlower(redFlowerNewListBean.getUserId(), "1") ;
                intent.putExtra("key_home_detail_url", url);
                intent.putExtra("key_html_show_action_bar", false);
                startActivity(intent);
            }
        });

        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-down always restarts from page 1 and replaces the list.
                isRefresh = true;
                mPageNo = 1;
                getRedFlowerNewList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-up requests the next page and appends it; loadComplete rolls mPageNo back
                // if the request fails.
                isRefresh = false;
                mPageNo += 1;
                getRedFlowerNewList();
            }
        });
    }

    /**
     * 获取当前最新红花列表
     */
    private void getRedFlowerNewList() {
        // The status view enters its loading state before every request, load-more included.
        mLoadingStatus.loading();
        // Page values are written into the shared element as strings just before queueing, for
        // example "2" and "10" for the second page.
        mRedFlowerNewListElement.setParams(Integer.toString(mPageNo), Integer.toString(mPageSize));
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(
                mRedFlowerNewListElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A parse exception is only printed, and loadComplete is not reached in
                        // that case.
                        try {
                            Gson gson = new Gson();
                            // Gson yields null for an empty or "null" body; that is treated as an
                            // empty page.
                            List<RedFlowerNewListBean> list = gson.fromJson(response, new TypeToken<List<RedFlowerNewListBean>>() {
                            }.getType());
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            // On refresh the parsed page becomes the whole list; otherwise it is
                            // appended to the rows already shown.
                            if (isRefresh) {
                                if (!mList.isEmpty()) {
                                    mList.clear();
                                }
                                mList = list;
                            } else {
                                mList.addAll(list);
                            }
                            // loadCount is the size of this page alone, not of mList, so the
                            // last-page check also works for appended pages.
                            loadComplete(true, list.size());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a refresh while the status view is showing, the toast-free handler is used
                // because loadDataFail shows the failure in that view; otherwise the regular
                // handler runs.
                if (isRefresh && (mLoadingStatus.getVisibility() == View.VISIBLE)) {
                    VolleyErrorHelper.handleErrorWithoutToast(volleyError, getActivity());
                } else {
                    VolleyErrorHelper.handleError(volleyError, getActivity());
                }
                // Errors always pass a count of 0 and take the failure branch of loadComplete.
                loadComplete(false, 0);
            }
        }));
    }

    /**
     * 当前最新红花列表加载完成
     * @param isLoadingSuccess 是否有加载到数据
     * @param loadCount 返回数据列表的大小
     */
    private void loadComplete(boolean isLoadingSuccess, int loadCount) {
        // The pull indicator is stopped first in every outcome.
        pullToRefreshRecyclerView.onRefreshComplete();
        if (isLoadingSuccess) {
            // mList can be non-empty even when the new page was empty, if earlier pages were
            // already loaded.
            if (mList != null && !mList.isEmpty()) {
                ViewUtil.visiable(mUiContainer);
                ViewUtil.gone(mLoadingStatus);

                // Fewer rows than mPageSize means no further page: pull-up is disabled and an
                // extra bean built with 1 is appended after the real rows before the list goes to
                // the adapter.
                if (loadCount < mPageSize) {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    mList.add(new RedFlowerNewListBean(1));
                } else {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                mAdapter.setList(mList);
            } else {
                // With nothing to show, the status view switches to its empty state and takes the
                // place of the list container.
                mLoadingStatus.loadEmptyRedFlowerNewList();
                ViewUtil.visiable(mLoadingStatus);
                ViewUtil.gone(mUiContainer);
            }
        } else {
            // On failure mList is left as it was and the status view shows the failure state.
            mLoadingStatus.loadDataFail();
            if (isRefresh) {
                // A failed refresh leaves only pull-down enabled, so the user retries from page 1.
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                // A failed load-more undoes the increment from onPullUpToRefresh, for example 3
                // goes back to 2, and keeps both directions so pull-up retries that page.
                mPageNo -= 1;
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a request code of 1 together with a result code of 1 triggers a refresh; any other
        // result is ignored.
        if (requestCode == 1) {
            if (resultCode == 1) {
                onRefreshing();
            }
        }
    }

    private void onRefreshing() {
        // Shows the refreshing indicator from code, then follows the same page-1 reset as
        // pull-down.
        pullToRefreshRecyclerView.setRefreshing(true);
        isRefresh = true;
        mPageNo = 1;
        getRedFlowerNewList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        // Cancels requests still queued for this element, whose callbacks use the views cleared
        // just above.
        MyApplication.getInstance().cancelPendingRequests(mRedFlowerNewListElement);
    }
}
