/*
 * Shows the user's product coupons in a pull-to-refresh list, loaded from the server with Volley
 * and parsed by Gson. Each response carries three groups of coupons; they are merged into one
 * list, with each coupon tagged with a status number. A long press removes a coupon after the user
 * confirms. `onViewCreated` runs setup and then the first load. Two pairs of fields pass state
 * between callbacks: `isRefresh` and `pageIndex`, set by the pull listeners and read when a load
 * finishes, and `deleteBaseModel`, set on long press and read when deletion is confirmed and
 * completes.
 */
package com.evritor.community.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseFragment;
import com.evritor.community.adapter.MyProdcutCouponRecycleAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.ProductCouponPersonalBaseModel;
import com.evritor.community.data.ProductCouponPersonalModel;
import com.evritor.community.dialog.BaseConfirmDialog;
import com.evritor.community.download.DeleteSubscribeElement;
import com.evritor.community.download.GetCouponElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.RecycleViewAnimatorUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

public class ProductCouponFragment extends BaseFragment {


    /**
     * These fields are filled by ButterKnife in `onCreateView` and cleared when `mUnbinder` is
     * unbound.
     */
    @BindView(R.id.layout_loading_status)
    LoadStateView mLayoutLoadingStatus;
    @BindView(R.id.layout_ui_container)
    RelativeLayout mUiContainer;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    private RecyclerView mRecyclerview;
    private Unbinder mUnbinder;
    private Gson mGson;
    /**
     * True for the first load and for pull-down, false for pull-up. It decides whether a response
     * replaces or extends the list, and how a failure resets paging.
     */
    private boolean isRefresh = true;
    private int pageSize = 20;
    /**
     * Incremented on pull-up and decremented again if that load fails, so a failed page can be
     * retried.
     */
    private int pageIndex = 1;
    private MyProdcutCouponRecycleAdapter mAdapter;
    /**
     * Holds the accumulated list handed to the adapter. `tempList` holds only the coupons from the
     * latest response.
     */
    private List<ProductCouponPersonalBaseModel> mCouponPersonalBaseModels;
    private List<ProductCouponPersonalBaseModel> tempList;
    private GetCouponElement mCouponElement;
    private DeleteSubscribeElement mDeleteSubScribeelement;
    /**
     * The coupon from the last long press; both the confirm callback and the delete success
     * callback use it.
     */
    private ProductCouponPersonalBaseModel deleteBaseModel;

    private BaseConfirmDialog deleteConfirmDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with `attachToRoot` false because the fragment framework attaches the returned
        // view itself.
        View root = inflater.inflate(R.layout.fragment_product_my_coupon, container, false);
        mUnbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs in this order because `initView` creates the adapter that `initEvent` registers
        // listeners on, and the load uses the element and lists built in `initData`.
        initData();
        initView();
        initEvent();
        // The first load acts as a refresh, since `isRefresh` starts true and `pageIndex` starts
        // at 1.
        getMyCouponList();
    }

    private void initData() {
        mCouponElement = new GetCouponElement("type_coupon_product_personal");
        mDeleteSubScribeelement = new DeleteSubscribeElement("1");
        mGson = new Gson();
        mCouponPersonalBaseModels = new ArrayList<>();
        tempList = new ArrayList<>();
    }

    private void initView() {
        // The actual RecyclerView inside the pull-to-refresh wrapper; the layout manager, adapter
        // and animator go on it.
        mRecyclerview = mPullToRefreshRecyclerView.getRefreshableView();
        mAdapter = new MyProdcutCouponRecycleAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerview.setLayoutManager(manager);
        mRecyclerview.setAdapter(mAdapter);
        mRecyclerview.setItemAnimator(RecycleViewAnimatorUtils.getSlideInRightAnimator());
        mRecyclerview.getItemAnimator().setAddDuration(500);
        mRecyclerview.getItemAnimator().setRemoveDuration(500);
    }

    @OnClick(R.id.layout_loading_status)
    public void onClick() {
        // Tapping the status view retries a load, but not while one is already shown as in
        // progress.
        if(!mLayoutLoadingStatus.isLoading()) getMyCouponList();
    }

    private void initEvent() {
        mPullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = true;
                pageIndex = 1;
                getMyCouponList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = false;
                pageIndex++;
                getMyCouponList();
            }
        });

        mAdapter.setCheckCouponListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (!Utils.isFastDoubleClick()) {
                    // The adapter stores the coupon model in the tapped view's tag; this cast
                    // depends on that.
                    ProductCouponPersonalBaseModel personalBaseModel = (ProductCouponPersonalBaseModel) (v.getTag());
                    Intent intent = new Intent(getActivity(), CouponDetailActivity.class);
                    intent.putExtra("key_coupon_model_to_detail", personalBaseModel);
                    startActivity(intent);
                }
            }
        });
        deleteConfirmDialog = new BaseConfirmDialog(getActivity());
        deleteConfirmDialog.setConfirmButton(getString(R.string.btn_cancel), getString(R.string.btn_confirm));
        deleteConfirmDialog.setConfirmInfo(getString(R.string.tv_delete_confirm));
        deleteConfirmDialog.setConfirmTitle("");
        deleteConfirmDialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(boolean sure) {
                // Only a true `sure` deletes; any other answer just closes the dialog.
                if (sure) {
                    deletCoupon(deleteBaseModel.getId());
                }
            }
        });
        mAdapter.setDeleteListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // If the tag is null, no dialog is shown. Returning true consumes the long press
                // in both cases.
                deleteBaseModel = (ProductCouponPersonalBaseModel) (v.getTag());
                if (deleteBaseModel != null) {
                    deleteConfirmDialog.show();
                }
                return true;
            }
        });
        mAdapter.setOnDeleteCompleteListener(new MyProdcutCouponRecycleAdapter.OnDeleteCompleteListener() {
            @Override
            public void onDeleteCompleted(boolean isEmpty) {
                // The adapter reports when a deletion has emptied the list, and the list container
                // is then swapped for the empty-coupon state.
                if (isEmpty) {
                    ViewUtil.gone(mUiContainer);
                    ViewUtil.visiable(mLayoutLoadingStatus);
                    mLayoutLoadingStatus.loadEmptyCoupon();
                }
            }
        });
    }

    private void getMyCouponList() {
        // The status view shows loading until `loadComplete` replaces that state on success or
        // failure.
        mLayoutLoadingStatus.loading();
        MyApplication.getInstance().addToRequestQueue(new GsonRequest<>(mCouponElement, ProductCouponPersonalModel.class, new Response.Listener<ProductCouponPersonalModel>() {
            @Override
            public void onResponse(ProductCouponPersonalModel couponPersonalModel) {
                // A null parsed response is treated the same as a network failure.
                if (couponPersonalModel == null) {
                    loadComplete(false, 0);
                } else {
                    List<ProductCouponPersonalBaseModel> usefulModelList = couponPersonalModel.getType1();
                    List<ProductCouponPersonalBaseModel> usedModelList = couponPersonalModel.getType2();
                    List<ProductCouponPersonalBaseModel> outDateModelList = couponPersonalModel.getType3();
                    // `tempList` is cleared first, so it receives only this response's coupons.
                    // They are added in group order with statuses 2, 3 and 4. For example, two
                    // type1 items, an empty type2 and one type3 item give three entries: two with
                    // status 2, then one with status 4.
                    tempList.clear();
                    setCouponStatus(usefulModelList, 2);
                    setCouponStatus(usedModelList, 3);
                    setCouponStatus(outDateModelList, 4);
                    // A refresh replaces the list; a pull-up appends this page to it.
                    if (isRefresh) {
                        mCouponPersonalBaseModels.clear();
                    }
                    mCouponPersonalBaseModels.addAll(tempList);
                    loadComplete(true, tempList.size());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The error is shown to the user before falling into the shared failure path.
                VolleyErrorHelper.handleError(volleyError, getActivity());
                loadComplete(false, 0);
            }
        }));
    }

    private void loadComplete(boolean success, int loadCount) {
        // Stops the pull indicator whatever the outcome.
        mPullToRefreshRecyclerView.onRefreshComplete();
        if (success) {
            // With no coupons at all, the list is hidden and the empty-coupon state is shown
            // instead.
            if (mCouponPersonalBaseModels == null || mCouponPersonalBaseModels.isEmpty()) {
                    mLayoutLoadingStatus.loadEmptyCoupon();
                    ViewUtil.visiable(mLayoutLoadingStatus);
                    ViewUtil.gone(mUiContainer);
            } else {
                    ViewUtil.visiable(mUiContainer);
                    ViewUtil.gone(mLayoutLoadingStatus);
                    // After a successful load only pull-down stays enabled, so no further pages
                    // are requested by pulling up.
                    mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    // Appends one extra model, built with 1, after the coupons. A refresh clears
                    // the list before adding, so a refresh leaves exactly one such entry at the
                    // end.
                    mCouponPersonalBaseModels.add(new ProductCouponPersonalBaseModel(1));
                    mAdapter.setList(mCouponPersonalBaseModels);
                }
        } else {
            mLayoutLoadingStatus.loadDataFail();
            if(isRefresh) {
                mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                // A failed pull-up undoes its page increment and turns both pull directions back
                // on so the user can retry.
                pageIndex--;
                mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }

    }

    private void setCouponStatus(List<ProductCouponPersonalBaseModel> modelList, int status) {
        // Null or empty groups add nothing. The status is set on the response's own model objects
        // before they are collected.
        if (modelList == null || modelList.isEmpty()) return;
        for (ProductCouponPersonalBaseModel baseModel : modelList) {
            baseModel.setUseStatus(status);
        }
        tempList.addAll(modelList);
    }

    private void deletCoupon(String courtesyCardUseId) {
        // The loading dialog stays up until one of the two callbacks dismisses it.
        showLoadingDialog();
        // The same element is reused, with its id overwritten for each deletion.
        mDeleteSubScribeelement.setCourtesyCardUseId(courtesyCardUseId);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mDeleteSubScribeelement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                dissmissLoadingDialog();
                // Removes the long-pressed model from the adapter, which then reports through
                // `onDeleteCompleted` whether the list is now empty.
                mAdapter.delete(deleteBaseModel);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dissmissLoadingDialog();
                if (volleyError instanceof UnkonwStatusException) {
                    UnkonwStatusException unkonwStatusException = (UnkonwStatusException) volleyError;
                    // For code "001", the server's description is shown if it has one; otherwise
                    // the generic network error string is shown.
                    if (unkonwStatusException.getCode().equals("001")) {
                        if (TextUtils.isEmpty(unkonwStatusException.getDescribe())) {
                            ToastUtil.shwoBottomToast(getActivity(), R.string.error_network);
                        } else {
                            ToastUtil.shwoBottomToast(getActivity(), unkonwStatusException.getDescribe());
                        }
                    } else {
                        VolleyErrorHelper.handleError(volleyError, getActivity(), R.string.error_network);
                    }
                } else {
                    VolleyErrorHelper.handleError(volleyError, getActivity(), R.string.error_network);
                }
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests for both elements are cancelled before unbinding, since their callbacks
        // use the bound views.
        MyApplication.getInstance().cancelPendingRequests(mCouponElement);
        MyApplication.getInstance().cancelPendingRequests(mDeleteSubScribeelement);
        // `mUnbinder` stays null if `onCreateView` never bound the views.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
