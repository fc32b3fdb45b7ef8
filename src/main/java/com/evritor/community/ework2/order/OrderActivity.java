/*
 * Shows the user's bookings as a paged list with pull-to-refresh. onCreate binds views, creates
 * the request element, adapter and listeners, then shows the loading view and requests page 1.
 * loadBookings configures the shared element with pageIndex and pageSize and queues a request. The
 * response replaces mList or appends to it, depending on isRefresh, and loadComplete then switches
 * between the list container and the state view, sets the pull modes and rolls back pageIndex
 * after a failed load-more. Tapping a row opens OrderDetailActivity with the booking's id and
 * type.
 */
package com.evritor.community.ework2.order;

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
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.ework2.adapter.OrderListRecyclerAdapter;
import com.evritor.community.ework2.data.HouseBookBean;
import com.evritor.community.ework2.download.HouseBookListElement;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的预约列表
 * */
 
public class OrderActivity extends BaseSwipBackAppCompatActivity {
    /**
     * One element serves every page request; the same instance is the key passed to
     * cancelPendingRequests in onDestroy.
     */
    private HouseBookListElement mHouseBookListElement;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    private RecyclerView mRecyclerView;
    private OrderListRecyclerAdapter mAdapter;
    /**
     * Page numbers start at 1. Pull-down and reload reset the page to 1, pull-up increments it,
     * and a failed load-more decrements it again.
     */
    private int pageIndex=1;
    private int pageSize=10;
    /**
     * When true, the next successful response replaces mList; when false, it is appended. reload()
     * leaves this value as the last pull set it.
     */
    private boolean isRefresh=true;
    /**
     * On refresh this reference is swapped for the list object from the response, so it may end up
     * null.
     */
    private List<HouseBookBean> mList=new ArrayList<>();
    @BindView(R.id.layout_ui_container)
    LinearLayout mUiContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        initTitleBar();

        // initView must run before initEvent, because initEvent attaches its click listener to the
        // adapter that initView creates.
        initData();
        initView();
        initEvent();
        /**
         * 加载状态第一次进来就是loading
         * */
        ViewUtil.gone(mUiContainer);
        // The container stays hidden behind the loading state until loadComplete decides what to
        // show.
        ViewUtil.visiable(mLoadStateView);
        mLoadStateView.loading();
        loadBookings();

    }

    private void initTitleBar() {
        TextView tv_title =(TextView)findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText("我的预约");
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void initData() {

        mHouseBookListElement=new HouseBookListElement();

    }

    private void initView() {
        mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager manager=new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mAdapter=new OrderListRecyclerAdapter();
        mRecyclerView.setAdapter(mAdapter);

    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // Taps are ignored while a request is in flight.
        if (!mLoadStateView.isLoading()) {
            pageIndex=1;
            loadBookings();
        }
    }

    private void initEvent() {

        mAdapter.setItemOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Repeated fast taps are filtered out. The booking is read from the tapped view's
                // tag, and views without one are ignored.
                if (!Utils.isFastDoubleClick()) {
                    HouseBookBean houseBookBean= (HouseBookBean) v.getTag();
                    if(houseBookBean!=null) {
                        Intent intent=new Intent(OrderActivity.this, OrderDetailActivity.class);
                        // These extra keys are the ones OrderDetailActivity.initData reads.
                        intent.putExtra("key_house_id",houseBookBean.getId());
                        intent.putExtra("key_house_type",houseBookBean.getType());
                        startActivity(intent);
                    }


                }
            }
        });

        pullToRefreshRecyclerView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {

                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<RecyclerView> refreshView) {
                        // Pull-down asks for page 1 and replaces the list.
                        isRefresh = true;
                        pageIndex = 1;
                        loadBookings();
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<RecyclerView> refreshView) {
                        // Pull-up asks for the next page and appends it. loadComplete undoes the
                        // increment if the load fails.
                        isRefresh = false;
                        pageIndex++;
                        loadBookings();
                    }
                });

    }

    private void loadBookings(){
         // The state view's loading flag is what reload() checks to block duplicate requests.
         mLoadStateView.loading();
        mHouseBookListElement.setParams("");
        mHouseBookListElement.setPageIndex(pageIndex);
        mHouseBookListElement.setPageSize(pageSize);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mHouseBookListElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    mHouseBookListElement.parseResponseData(s);
                    List<HouseBookBean> list = mHouseBookListElement.getRet().getList();
                    if(isRefresh) {
                        if(!mList.isEmpty()){
                            mList.clear();
                        }
                        mList = list;
                    } else {
                        // A null list here throws inside the try; the error is printed and the
                        // load ends as failed.
                        mList.addAll(list);
                    }
                    // The count passed is the size of the page just received, not of mList,
                    // because loadComplete compares it with pageSize to decide whether more pages
                    // exist.
                    loadComplete(true, list != null ? list.size() : 0);
                } catch (Exception e){
                    e.printStackTrace();
                    loadComplete(false, 0);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A failed refresh that is showing over the visible state view uses
                // handleErrorWithoutToast. Every other failure uses handleError with the
                // error_failed message.
                if ( isRefresh && mLoadStateView.getVisibility() == View.VISIBLE) {
                    VolleyErrorHelper.handleErrorWithoutToast(volleyError,
                            OrderActivity.this);
                } else {
                    VolleyErrorHelper.handleError(volleyError,
                            OrderActivity.this,
                            getString(R.string.error_failed));
                }
                loadComplete(false, 0);
            }
        }));
    }

    /**
     * 加载完成调用 ，加载更多但count小于pageSize则说明加载完毕
     * @param count
     *            加载更多所得count值
     * */
    private void loadComplete(boolean isSuccess, int count) {
        // Stops the pull indicator first in every outcome.
        pullToRefreshRecyclerView.onRefreshComplete();
        if(isSuccess) {
            if (mList != null && !mList.isEmpty()) {
                ViewUtil.visiable(mUiContainer);
                ViewUtil.gone(mLoadStateView);
                // With pageSize 10, a page of 7 gives 7 < 10. Pull-up is then limited to
                // PULL_FROM_START and an extra HouseBookBean(1) entry is appended to the end of
                // the list. A full page of 10 keeps both directions open.
                if(count < pageSize){
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    mList.add(new HouseBookBean(1));
                }
                else {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                mAdapter.setList(mList);
            } else{
                // A null or empty list shows the empty-bookings state instead of the container.
                mLoadStateView.loadEmptyHouseBook();
                ViewUtil.visiable(mLoadStateView);
                ViewUtil.gone(mUiContainer);
            }
        } else {
            // The container's visibility is left as it was.
            mLoadStateView.loadDataFail();
            if(isRefresh){
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                // Example: if page 3 fails, pageIndex returns to 2, so the next pull-up requests
                // page 3 again.
                pageIndex--;
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    @Override
    protected void onDestroy() {
        mList.clear();
        super.onDestroy();
        // Asks the app queue to cancel requests registered under this activity's element.
        MyApplication.getInstance().cancelPendingRequests(mHouseBookListElement);
    }
}
