/*
 * Shows one subscription's details as rows, with pull-down refresh. onCreate binds the views, sets
 * the title and hides the operation panel and action view. It then attaches SubscribeDetailRows to
 * the pull-to-refresh list, points the details element at the id extra, and calls reload. reload
 * shows the loading state before it requests; a pull-down requests directly and leaves the current
 * rows visible. Both the response and error handlers end the refresh animation. On success they
 * fill the rows, hide the state view and show the container. initTitle is shared with
 * SubscribeDetailsYgxyActivity.
 */
package com.evritor.community.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetSubscribeDetails;
import com.evritor.community.download.SubscribeDetailsNewElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.ixdatec.community.office.R;

/**
 * 预约详情 of the subscription "key_id_subscribe_detail". The order's operation buttons stay
 * hidden: their screens are not part of this program.
 */
public class SubscribeDetailsNewActivity extends BaseSwipBackAppCompatActivity {

    /**
     * Left package-private because ButterKnife.bind assigns them, which it cannot do for private
     * fields.
     */
    LoadStateView mLoadingStatus;
    View mUiContainer;
    Button mBtnCancelOrder;
    Button mBtnGoToPay;
    Button mBtnConfirmReceiveOrder;
    Button mBtnReturnOrder;
    Button mBtnComment;
    LinearLayout mLlOperation;
    PullToRefreshRecyclerView pullToRefresh;
    Button mBtnGetCar;
    Button mBtnDropCar;
    Button mBtnRentCancel;
    Button mBtnRentPay;
    View mAction;
    LinearLayout mBtnInvite;
    LinearLayout mBtnSignature;

    private SubscribeDetailsNewElement mDetailsElement;
    private SubscribeDetailRows mRows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe_details_new);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // every field below is null before this.
        ButterKnife.bind(this);
        initTitle(this);
        // The operation buttons stay bound but are never shown, because their panel is hidden
        // here.
        ViewUtil.gone(mLlOperation);
        ViewUtil.gone(mAction);
        mRows = new SubscribeDetailRows();
        RecyclerView recyclerView = pullToRefresh.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mRows);
        // Only pull-down is enabled, so the empty pull-up handler below is never reached.
        pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Skips reload's isLoading guard and leaves the state view unchanged, so the
                // current rows stay visible while this request runs.
                loadDetails();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            }
        });
        mDetailsElement = new SubscribeDetailsNewElement();
        mDetailsElement.setParams(getIntent().getStringExtra("key_id_subscribe_detail"));
        reload();
    }

    /**
     * Static so the older-order screen can reuse it. Call it after setContentView, since it looks
     * up the action-bar back image and title by id.
     */
    static void initTitle(final BaseSwipBackAppCompatActivity activity) {
        ImageView imgBack = (ImageView) activity.findViewById(R.id.img_back_action_bar_top);
        ViewUtil.visiable(imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        ((TextView) activity.findViewById(R.id.tv_title_action_bar_top)).setText(R.string.title_subscribe_detail);
    }

    public void reload() {
        // Stops a second request while the state view already shows loading.
        if (!mLoadingStatus.isLoading()) {
            mLoadingStatus.loading();
            loadDetails();
        }
    }

    private void loadDetails() {
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mDetailsElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Ends the pull indicator on every path, whether the load came from a pull-down or
                // from reload.
                pullToRefresh.onRefreshComplete();
                RetSubscribeDetails details;
                try {
                    // A parse exception shows the failure state and leaves any earlier rows
                    // unchanged.
                    details = mDetailsElement.parseListResponse(response);
                } catch (Exception e) {
                    mLoadingStatus.loadDataFail();
                    return;
                }
                // The labels come from the subscribe_detail_names array and pair with the seven
                // detail values by index.
                mRows.setDetails(details.getDetailsInfo(), getResources().getStringArray(R.array.subscribe_detail_names));
                ViewUtil.gone(mLoadingStatus);
                ViewUtil.visiable(mUiContainer);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pullToRefresh.onRefreshComplete();
                VolleyErrorHelper.handleErrorWithoutToast(error, SubscribeDetailsNewActivity.this);
                mLoadingStatus.loadDataFail();
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels through the same element the request used, so no reply is handled after the
        // screen is gone.
        MyApplication.getInstance().cancelPendingRequests(mDetailsElement);
    }
}
