/*
 * Lists unpaid bills delivered as PaymentBillEvent objects over the default EventBus, and lets the
 * user open one month's bill or merge several months into one detail screen. The fragment
 * registers in onViewCreated and unregisters in onDestroyView, so events reach onEvent only while
 * its views exist. Each event fills the RecyclerView and wires the click handlers. Child clicks
 * keep mList and totalNum in step, and a merge click joins the chosen months through
 * getSelectedItem. Both kinds of click start BillDetailsActivity with a Bundle stored under
 * BUNDLE, while showLoading, hideLoading and loadFail switch the visible state on request.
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
import android.widget.Button;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evritor.community.individuation.ehouse.adapter.PaiedAdapter;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;

public class NoPayFragment extends Fragment{
    /**
     * Keys of the Bundle handed to BillDetailsActivity; PaiedFragment builds its Bundle with these
     * same keys.
     */
    public static final String BUNDLE = "bundle";
    public static final String UNIT_CODE = "unitCode";
    public static final String PAYMENT_STATUS = "paymentStatus";
    public static final String PAYMENT_MONTH = "paymentMonth";
    public static final String IS_PAIED = "isPaied";
    private LoadStateView mLoadingView;
    private RelativeLayout mUicontainer;
    private RecyclerView mRclNotPaied;
    private PaiedAdapter mPaiedAdapter;
    private Button mBtnMerge;
    /**
     * Not assigned anywhere in this class, so single-row clicks always send IS_PAIED as false.
     */
    private boolean isPaid = false;
    /**
     * Count of selected rows, raised and lowered in the same branches that add to and remove from
     * mList, so it tracks mList's size.
     */
    private int totalNum = 0;
    /**
     * Payment months of the rows now selected, one entry per selected row.
     */
    private ArrayList<String> mList = new ArrayList<>();
    /**
     * Comma-joined selection, rebuilt by getSelectedItem just before a merge launch reads it.
     */
    private String mStr;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_paied_not, container, false);
        mLoadingView = (LoadStateView) inflate.findViewById(R.id.layout_loading_status);
        mUicontainer = (RelativeLayout) inflate.findViewById(R.id.uicontainer);
        mRclNotPaied = (RecyclerView) inflate.findViewById(R.id.rcl_not_paied);
        mBtnMerge = (Button) inflate.findViewById(R.id.btn_merge);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * The listeners are set again on each event, so later clicks read the latest event's list and
     * details.
     */
    public void onEvent(final PaymentBillEvent paymentBillEvent) {

        mRclNotPaied.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built from the first event's list; later events hand it their own list
        // with setNewData.
        if (mPaiedAdapter == null) {
            mPaiedAdapter = new PaiedAdapter(R.layout.item_not_paied, paymentBillEvent.getPaymentDataBean().getList());
        } else {
            mPaiedAdapter.setNewData(paymentBillEvent.getPaymentDataBean().getList());
        }
        mRclNotPaied.setAdapter(mPaiedAdapter);
        mPaiedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the row's selection: a row whose month is in mList is cleared and its month
                // removed, any other row is set and its month added.
                if (mList.contains(paymentBillEvent.getPaymentDataBean().getList().get(position).getPaymentMonth())) {
                    view.setSelected(false);
                    totalNum--;
                    mList.remove(paymentBillEvent.getPaymentDataBean().getList().get(position).getPaymentMonth());

                } else {
                    view.setSelected(true);
                    totalNum++;
                    mList.add(paymentBillEvent.getPaymentDataBean().getList().get(position).getPaymentMonth());

                }
                // Merging needs at least two months. Selecting two rows makes totalNum 2 and shows
                // the button; clearing one drops it to 1 and hides it.
                if (totalNum >= 2) {
                    mBtnMerge.setVisibility(View.VISIBLE);
                } else {
                    mBtnMerge.setVisibility(View.GONE);
                }
            }
        });
        mBtnMerge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must run before the Bundle is filled, or mStr would hold the previous selection.
                getSelectedItem();
                Intent intent = new Intent(getContext(), BillDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(NoPayFragment.UNIT_CODE, paymentBillEvent.getPaymentDetailsCase().getUnitCode());
                bundle.putString(NoPayFragment.PAYMENT_STATUS, paymentBillEvent.getPaymentDetailsCase().getPaymentStatus());
                // Carries every selected month in one string. IS_PAIED is not put here, unlike a
                // single-row click.
                bundle.putString(NoPayFragment.PAYMENT_MONTH, mStr);
                intent.putExtra(NoPayFragment.BUNDLE, bundle);
                startActivity(intent);
            }
        });
        mPaiedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), BillDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(NoPayFragment.UNIT_CODE, paymentBillEvent.getPaymentDetailsCase().getUnitCode());
                bundle.putString(NoPayFragment.PAYMENT_STATUS, paymentBillEvent.getPaymentDetailsCase().getPaymentStatus());
                // Only the clicked row's month is sent, whatever rows are selected for merging.
                bundle.putString(NoPayFragment.PAYMENT_MONTH, paymentBillEvent.getPaymentDataBean().getList().get(position).getPaymentMonth());
                bundle.putBoolean(NoPayFragment.IS_PAIED, isPaid);
                intent.putExtra(NoPayFragment.BUNDLE, bundle);
                startActivity(intent);
            }
        });

    }

    // Joins the selected months, sorted, into a comma-separated string in mStr.
    private void getSelectedItem() {
        // Sorts in place by String order, so ["c","a","b"] becomes ["a","b","c"] and the order of
        // selection is lost.
        Collections.sort(mList);
        // Reset first so a second merge does not append to the last result; an empty list leaves
        // mStr as "".
        mStr = "";
        for (int i = 0; i < mList.size(); i++) {
            // Only the last month skips the comma, giving "a,b,c" with no trailing separator.
            if (i == mList.size() - 1) {
                mStr = mStr + mList.get(i);
            } else {
                mStr = mStr + mList.get(i);
                mStr = mStr + ",";
            }
        }
    }

    /**
     * Needs onCreateView to have run, since both views are looked up there.
     */
    public void showLoading() {
        ViewUtil.gone(mUicontainer);
        ViewUtil.visiable(mLoadingView);
    }

    public void hideLoading() {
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
        ToastUtil.shwoBottomToast(getActivity(), toast);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in onViewCreated so a fragment whose view is gone stops
        // receiving events.
        EventBus.getDefault().unregister(this);
    }

}
