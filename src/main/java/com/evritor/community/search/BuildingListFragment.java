/*
 * Shows building search results in a pull-to-refresh list, fetched ten at a time. A search key
 * arrives as a HomeRefreshEvent on EventBus; pull-down or a tap on the load-state view restarts at
 * page 1, and pull-up asks for the next page. All three paths end in searchCompany, which sends a
 * Volley request built from the shared BuildingSearchElement. The response handler replaces or
 * extends mList depending on isRefresh, then loadComplete picks which view shows, whether pull-up
 * stays enabled and, on failure, rolls the page back.
 */
package com.evritor.community.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseFragment;
import com.evritor.community.adapter.BuildingListRecyclerViewAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.BuildingSearchBean;
import com.evritor.community.download.BuildingSearchElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.home.HtmlActivity;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.ixdatec.community.office.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BuildingListFragment extends BaseFragment {
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    private RecyclerView mRecyclerView;
    private BuildingListRecyclerViewAdapter mAdapter;
    @BindView(R.id.layout_ui_container)
    View mContainer;
    private Unbinder mUnbinder;
    /**
     * 1-based page sent with each request: reset to 1 by every new search or refresh, raised by
     * pull-up, and lowered again if that load fails.
     */
    private int pageIndex = 1;
    /**
     * Sent as the page size and also used as the last-page test: a page returning fewer items than
     * this ends the list.
     */
    private final int pageSize = 10;
    private String mSearchVal;
    /**
     * True when the current request restarts at page 1, so its result replaces mList; false for an
     * appended pull-up page. It also decides how loadComplete handles a failure.
     */
    private boolean isRefresh = true;
    private BuildingSearchElement mBuildingSearchElement;

    private List<BuildingSearchBean> mList;

    public BuildingListFragment() {
    }

    /**
     * Called for events on the default EventBus once onCreateView has registered the fragment;
     * only the building search event type starts a search, using the event data as the key.
     */
    public void onEvent(HomeRefreshEvent event) {
        if (event != null && "type_search_building_key".equals(event.getEventType())) {
            search(event.getEventData());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_company_search_list, container, false);
        mUnbinder = ButterKnife.bind(this, v);
        EventBus.getDefault().register(this);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initEvent sets a listener on the adapter that initView creates, and initData creates the
        // search element and list that every request uses, so this order is needed.
        initView();
        initEvent();
        initData();
    }

    private void initView() {
        mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new BuildingListRecyclerViewAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // Taps are ignored while a load is showing, so they don't queue more searches; otherwise
        // the last key is rerun from page 1.
        if (!mLoadStateView.isLoading()) {
            mLoadStateView.loading();
            isRefresh = true;
            pageIndex = 1;
            searchCompany();
        }
    }

    private void initEvent() {
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = true;
                pageIndex = 1;
                searchCompany();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = false;
                // The page is raised before sending; if the request fails, loadComplete lowers it
                // again so the next pull-up asks for the same page.
                ++pageIndex;
                searchCompany();
            }
        });
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeat taps are dropped. The bean comes from the tapped view's tag, and a
                // page opens only when its H5 URL is non-empty.
                if (!Utils.isFastDoubleClick()) {
                    BuildingSearchBean info = (BuildingSearchBean) view.getTag();
                    if (info != null) {
                        info.print();
                        if (!TextUtils.isEmpty(info.getH5Url())) {
                            Intent intent = new Intent(getActivity(), HtmlActivity.class);
                            intent.putExtra("key_html_show_action_bar", false);
                            intent.putExtra("key_home_detail_url", HtmlUtils.getTokenUrl(info.getH5Url()));
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    private void initData() {
        mBuildingSearchElement = new BuildingSearchElement();
        mList = new ArrayList<>();
    }

    private void search(String key) {
        // A null key is ignored; otherwise the results container is hidden behind the loading view
        // and the search restarts at page 1, keeping the key for later refreshes and pages.
        if (key != null) {
            ViewUtil.visiable(mLoadStateView);
            ViewUtil.gone(mContainer);
            mLoadStateView.loading();
            mSearchVal = key;
            isRefresh = true;
            pageIndex = 1;
            searchCompany();
        }
    }

    private void searchCompany() {
        // The one element object carries the key and page for every request, so its pending
        // requests are cancelled before setParams overwrites them.
        MyApplication.getInstance().cancelPendingRequests(mBuildingSearchElement);
        mBuildingSearchElement.setParams(mSearchVal, pageIndex, pageSize);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mBuildingSearchElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                List<BuildingSearchBean> list = mBuildingSearchElement.parseResponseData(s);
                // A refresh drops the old rows, including any end marker, while a pull-up page
                // goes after them; a null parse result counts as zero items.
                if (isRefresh) {
                    mList.clear();
                }
                if (list != null) {
                    mList.addAll(list);
                }
                loadComplete(true, list == null ? 0 : list.size());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadComplete(false, 0);
            }
        }));
    }

    private void loadComplete(boolean success, int loadCount) {
        pullToRefreshRecyclerView.onRefreshComplete();
        if (success) {
            if (mList != null && !mList.isEmpty()) {
                ViewUtil.visiable(mContainer);
                ViewUtil.gone(mLoadStateView);
                // With pageSize 10, a page of 10 keeps pull-up on; a page of 7, or 0 after earlier
                // pages, switches pull-up off.
                if (loadCount < pageSize) {
                    // Last page reached: disable pull-up and append an end-of-list item
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    mList.add(new BuildingSearchBean(1));
                } else {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                mAdapter.setList(mList);
            } else {
                mLoadStateView.loadEmpty(R.string.search_empty_hint);
                ViewUtil.visiable(mLoadStateView);
                ViewUtil.gone(mContainer);
            }
        } else {
            mLoadStateView.loadDataFail();
            // A failed refresh leaves pull-down only. A failed pull-up undoes its increment, for
            // example from 3 back to 2, and keeps both directions so that page can be retried.
            if (isRefresh) {
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                --pageIndex;
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        // Pending requests for the search element are cancelled as the view goes away, after the
        // EventBus subscription is removed so no new search can start.
        MyApplication.getInstance().cancelPendingRequests(mBuildingSearchElement);
    }
}
