/*
 * Shows the notice list in a pull-to-refresh RecyclerView and acts as the view that the injected
 * presenter drives. Dagger injects the presenter and adapter in onCreate, ButterKnife binds the
 * views in onCreateView, and onViewCreated registers this fragment with the presenter, wires the
 * list and its listeners, then starts the first load. The presenter reports back through the
 * render, show and hide callbacks. An item tap goes to the presenter, and viewNoticeDetail opens
 * NoticeDetailsActivity with the notice id. onDestroyView destroys the presenter and then unbinds
 * the views.
 */
package com.evritor.community.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evritor.community.adapter.NoticeMVPRecyclerViewAdapter;
import com.evritor.community.data.RetNotice;
import com.evritor.community.di.components.NoticeComponet;
import com.evritor.community.mvp.presenters.NoticeListPresenter;
import com.evritor.community.mvp.views.NoticeListView;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.ixdatec.community.office.R;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

/**
 * 通知
 *
 */

public class NoticeListFragment extends NoticeBaseFragment implements NoticeListView {
    @Inject
    NoticeListPresenter noticeListPresenter;


    @BindView(R.id.layout_loading_status)
    LoadStateView loadStateView;
    @Inject
    NoticeMVPRecyclerViewAdapter mAdapter;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefresh;
    @BindView(R.id.layout_ui_container)
    RelativeLayout mUiContainer;
    /**
     * The inner list taken from the pull-to-refresh wrapper; it is the view that gets the layout
     * manager and adapter.
     */
    private RecyclerView recyclerView;

    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before any view exists, so both fields are set by the time
        // onViewCreated uses them.
        getComponet(NoticeComponet.class).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_notice_list, container, false);
        // The Unbinder is kept so that onDestroyView can release the bound views.
        mUnbinder = ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers this fragment as the presenter's view before initialize() is called below,
        // since the presenter reports results through it.
        noticeListPresenter.setNoticeListView(this);
        initData();
        initView();
        initEvent();
        // Loads on every start: after recreation from saved state the presenter and adapter are
        // new and hold no data.
        getNoticeList();
    }

    private void initData() {

    }

    private void initView() {
        // The RecyclerView lives inside the pull-to-refresh wrapper and has to be fetched from it.
        recyclerView = pullToRefresh.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
    }

    private void initEvent() {
        pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-down reruns the same initialize() as the first load; pull-up asks the
                // presenter for more items.
                noticeListPresenter.initialize();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                noticeListPresenter.loadMore();
            }
        });

        mAdapter.setItemClickListener(new NoticeMVPRecyclerViewAdapter.OnNoticeItemClickListener() {
            @Override
            public void onNoticeItemClicked(RetNotice.NoticeInfo noticeInfo) {
                // The tap is routed through the presenter instead of opening the detail screen
                // here.
                noticeListPresenter.viewNoticeDetail(noticeInfo);
            }
        });
    }


    private void getNoticeList() {
        noticeListPresenter.initialize();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is destroyed together with the view, before the bound views are cleared.
        noticeListPresenter.destory();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void renderNoticeList(Collection<RetNotice.NoticeInfo> noticeInfoCollection) {
        // The cast needs the presenter to pass a List; any other Collection throws
        // ClassCastException here.
        mAdapter.setList((List<RetNotice.NoticeInfo>) noticeInfoCollection);
    }

    @Override
    public void viewNoticeDetail(RetNotice.NoticeInfo noticeInfo) {
        Intent intent = new Intent(getActivity(), NoticeDetailsActivity.class);
        // This key must match the extra that NoticeDetailsActivity reads in onCreate.
        intent.putExtra("key_id_notice_detail", noticeInfo.getId());
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        loadStateView.loading();
    }

    @Override
    public void hideLoading() {
        // A visible state view means this was the first load, so the content is revealed;
        // otherwise the load came from a pull, and only the refresh indicator is closed.
        if (loadStateView.getVisibility() == View.VISIBLE) {
            ViewUtil.visiable(mUiContainer);
            ViewUtil.gone(loadStateView);
        } else {
            pullToRefresh.onRefreshComplete();
        }
    }

    @Override
    public void showRetry() {
        loadStateView.loadDataFail();
    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError() {
        loadStateView.loadDataFail();
    }

    @Override
    public void hideError() {

    }

    @Override
    public void showUI() {
        if (loadStateView.getVisibility() == View.VISIBLE) {
            ViewUtil.visiable(mUiContainer);
            ViewUtil.gone(loadStateView);
        }
        // Unlike hideLoading, this always closes the refresh indicator, whichever path started the
        // load.
        pullToRefresh.onRefreshComplete();
    }

    @Override
    public void showEmpty() {
        loadStateView.loadEmptyNotice();
    }

    @Override
    public void loadAllList(boolean loadAllList) {
        // true means no more pages, so only pull-down is allowed; false enables both directions so
        // that pull-up can call loadMore().
        if (loadAllList) {
            pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            pullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    @Override
    public Context context() {
        // The application context is returned rather than the activity.
        return getActivity().getApplicationContext();
    }
}
