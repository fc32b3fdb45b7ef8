/*
 * Lists paid bills from PaymentBillEvent objects delivered over the default EventBus while the
 * view exists, between registering in onViewCreated and unregistering in onDestroyView. Each event
 * gets a new adapter, and a row click opens BillDetailsActivity. The Bundle holds the event's unit
 * code and status, the row's month and a paid flag of true, under NoPayFragment's keys.
 * showLoading, hideLoading and loadFail switch between the loading view and the content.
 */
package com.evritor.community.individuation.ehouse.payment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evritor.community.individuation.ehouse.adapter.PaiedAdapter;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.sina.weibo.sdk.utils.LogUtil;
import com.ixdatec.community.office.R;

import de.greenrobot.event.EventBus;

public class PaiedFragment extends Fragment {
    private LoadStateView mLoadingView;
    private RelativeLayout mUicontainer;
    private RecyclerView mRclPaied;
    /**
     * Stays true and is sent as the IS_PAIED value, the opposite of NoPayFragment's flag.
     */
    private boolean isPaied = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_paied, container, false);
        mLoadingView = (LoadStateView) inflate.findViewById(R.id.layout_loading_status);
        mUicontainer = (RelativeLayout) inflate.findViewById(R.id.uicontainer);
        mRclPaied = (RecyclerView) inflate.findViewById(R.id.rcl_paied);

        // Logs the three looked-up views under the tag "PaymentPresenter"; a null in the output
        // shows a view the layout did not supply.
        LogUtil.i("PaymentPresenter",mLoadingView+"   "+mUicontainer+"   "+ mRclPaied);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
    }

    public void onEvent(final PaymentBillEvent paymentBillEvent) {
        mRclPaied.setLayoutManager(new LinearLayoutManager(getContext()));
        // A fresh adapter per event replaces the one from any earlier event, along with its
        // listeners.
        PaiedAdapter adapter = new PaiedAdapter(R.layout.item_paied, paymentBillEvent.getPaymentDataBean().getList());
        mRclPaied.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), BillDetailsActivity.class);
                startActivity(intent);
            }
        });
        // Reads the unit code and status from the event captured here, and the month from the
        // clicked position in that event's list.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), BillDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(NoPayFragment.UNIT_CODE, paymentBillEvent.getPaymentDetailsCase().getUnitCode());
                bundle.putString(NoPayFragment.PAYMENT_STATUS, paymentBillEvent.getPaymentDetailsCase().getPaymentStatus());
                bundle.putString(NoPayFragment.PAYMENT_MONTH, paymentBillEvent.getPaymentDataBean().getList().get(position).getPaymentMonth());
                bundle.putBoolean(NoPayFragment.IS_PAIED, isPaied);
                intent.putExtra(NoPayFragment.BUNDLE, bundle);
                startActivity(intent);
            }
        });

    }

    public void showLoading() {
       ViewUtil.gone(mUicontainer);
       ViewUtil.visiable(mLoadingView);
    }

    public void hideLoading() {
        // Logs the same three views, showing whether they are set by the time loading ends.
        LogUtil.i("PaymentPresenter",mLoadingView+"   "+mUicontainer+"   "+ mRclPaied);
        ViewUtil.gone(mLoadingView);
        ViewUtil.visiable(mUicontainer);
    }

    /**
     * Picks the empty-payment message when there is no data, else the general load-failure
     * message.
     */
    public void loadFail(boolean isEmptyDate) {
        if (isEmptyDate) {
            mLoadingView.loadEmptyPayment();
        } else
            mLoadingView.loadDataFail();
    }

    public void showToast(String toast) {
        ToastUtil.shwoBottomToast(getActivity(),toast);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onViewCreated so events stop once the view is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
