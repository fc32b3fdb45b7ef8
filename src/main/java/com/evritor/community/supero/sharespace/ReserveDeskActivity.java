/*
 * Lists desk package cards and switches between all cards and the user's own cards through
 * mProcessStatus. It also runs a two-step purchase: a tapped card opens ChooseDeskActivity, and a
 * desk returned from there opens ConfigSubscribeActivity together with that card. mCardBean
 * carries the tapped card across the first round trip. loadContent is the only reload path; it
 * swaps LoadStateView (loading, empty, failed) with the list container according to the outcome.
 */
package com.evritor.community.supero.sharespace;

import android.app.Activity;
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
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 工位预订：工位套餐卡列表（"我的"切换到自己已买的卡）；点一张可买的卡去选工位，选好后确认预订并支付。
 */
public class ReserveDeskActivity extends BaseSwipBackAppCompatActivity {
    private static final String TAG = "ReserveDeskActivity";
    /** 选工位 */
    private static final int REQUEST_CHOOSE_DESK = 1;
    /** 确认预订 */
    private static final int REQUEST_CONFIG_SUBSCRIBE = 2;

    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.tv_subscribe_action_bar_top)
    TextView tvSub;
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.ll_container_list_one)
    LinearLayout mLlContainerListOne;

    private ElementReserveDesk mElementReserveDesk;
    private ReserveDeskAdapter mReserveDeskAdapter;
    private List<ReserveDeskBean.CardBean> mList = new ArrayList<>();
    /** "0"：全部套餐卡，"1"：我的卡 */
    private String mProcessStatus = "0";
    /**
     * The card tapped last. It is kept until ChooseDeskActivity returns so that it can be passed
     * on with the chosen desk.
     */
    private ReserveDeskBean.CardBean mCardBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_space_reserve_desk);
        ButterKnife.bind(this);
        mElementReserveDesk = new ElementReserveDesk();
        initView();
        initEvent();
        loadContent();
    }

    private void initView() {
        ViewUtil.visiable(imgBack);
        ViewUtil.visiable(tvSub);
        tvTitle.setText(Utils.getString(R.string.reserve_desk));
        tvSub.setText(Utils.getString(R.string.reserve_desk_mine));
        RecyclerView recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mReserveDeskAdapter = new ReserveDeskAdapter(mList);
        // Starts in all-cards mode ("0"), where the show flag is true; the toggle keeps the flag
        // true exactly when mProcessStatus is "0".
        mReserveDeskAdapter.setIsShow(true);
        recyclerView.setAdapter(mReserveDeskAdapter);
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    private void initEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 在全部套餐卡与我的卡之间切换
        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // all is true while all cards are listed. From "0", the status becomes "1", the
                // label switches to the all-cards text as the way back, and the show flag turns
                // off; the next tap reverses each step.
                boolean all = "0".equals(mProcessStatus);
                mProcessStatus = all ? "1" : "0";
                tvSub.setText(Utils.getString(all ? R.string.reserve_desk_all : R.string.reserve_desk_mine));
                mReserveDeskAdapter.setIsShow(!all);
                loadContent();
            }
        });
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadContent();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            }
        });
        // 只有全部套餐卡可以去选工位购买
        mReserveDeskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ReserveDeskBean.CardBean item = (ReserveDeskBean.CardBean) view.getTag();
                // Taps do nothing in mine mode or on a row whose tag is null, so owned cards never
                // start a purchase.
                if (item != null && "0".equals(mProcessStatus)) {
                    mCardBean = item;
                    Intent intent = new Intent(ReserveDeskActivity.this, ChooseDeskActivity.class);
                    intent.putExtra("key_code_reserve_desk", item);
                    startActivityForResult(intent, REQUEST_CHOOSE_DESK);
                }
            }
        });
        mLoadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries only when a load is not already running, so repeated taps do not queue
                // duplicate requests.
                if (!mLoadStateView.isLoading()) {
                    loadContent();
                }
            }
        });
    }

    private void loadContent() {
        // Every load shows the loading state first; the response or the error decides what
        // replaces it.
        ViewUtil.visiable(mLoadStateView);
        mLoadStateView.loading();
        // Only mProcessStatus varies, choosing all or personal cards; the other arguments are
        // fixed.
        mElementReserveDesk.setParams("1", "20", mProcessStatus);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mElementReserveDesk, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                pullToRefreshRecyclerView.onRefreshComplete();
                // The body is one object holding both lists. The list is chosen by mProcessStatus
                // as it stands when the response arrives, not when the request was sent.
                ReserveDeskBean bean = new Gson().fromJson(response, ReserveDeskBean.class);
                LogUtils.i(TAG, "数据" + bean);
                List<ReserveDeskBean.CardBean> list = "0".equals(mProcessStatus)
                        ? bean.getThebridgeCardList() : bean.getPersonalThebridgeCardList();
                mList = list == null ? new ArrayList<ReserveDeskBean.CardBean>() : list;
                // When the list is empty, the empty-desk state is shown and the list container is
                // hidden; no foot row is added, so the adapter gets an empty list.
                if (mList.isEmpty()) {
                    mLoadStateView.loadEmptyDesk();
                    ViewUtil.gone(mLlContainerListOne);
                } else {
                    // The foot row is added only after real cards, so an empty list never shows
                    // just a footer.
                    mList.add(new ReserveDeskBean.CardBean(ReserveDeskBean.CardBean.ITEM_TYPE_FOOT));
                    ViewUtil.gone(mLoadStateView);
                    ViewUtil.visiable(mLlContainerListOne);
                }
                mReserveDeskAdapter.setNewData(mList);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                pullToRefreshRecyclerView.onRefreshComplete();
                // No toast is shown because loadDataFail marks the failure on the state view; the
                // adapter keeps its previous list.
                VolleyErrorHelper.handleErrorWithoutToast(volleyError, ReserveDeskActivity.this);
                mLoadStateView.loadDataFail();
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The flow continues only for this request code with result 1 and non-null data; the
        // chosen desk in data is passed on as it is.
        if (requestCode == REQUEST_CHOOSE_DESK && resultCode == 1 && data != null) {
            // 选好了工位，去确认预订
            Intent intent = new Intent(this, ConfigSubscribeActivity.class);
            // Kind "1" marks a desk booking; the meeting-room screen passes "2".
            intent.putExtra("key_code_share_space_kind", "1");
            intent.putExtra("key_code_reserve_desk", mCardBean);
            intent.putExtra("key_code_choose_desk_bean", data.getSerializableExtra("key_code_choose_desk_bean"));
            startActivityForResult(intent, REQUEST_CONFIG_SUBSCRIBE);
        } else if (requestCode == REQUEST_CONFIG_SUBSCRIBE && resultCode == Activity.RESULT_FIRST_USER) {
            // 已付款，刷新卡列表
            loadContent();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests still pending for the element, so no response arrives after the
        // screen is gone.
        MyApplication.getInstance().cancelPendingRequests(mElementReserveDesk);
    }
}
