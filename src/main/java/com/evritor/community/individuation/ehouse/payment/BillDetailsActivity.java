/*
 * A bill screen that reads a unit code, payment status, month and paid flag from its launching
 * bundle and gives the first three to the presenter through BillDetailsModule. The presenter
 * answers through the view methods: showBillDetails fills a single list with month rows and fee
 * rows and remembers the total. When "去缴费" is tapped the presenter creates the order and calls
 * skipToPayActivity. That method pays the order via Alipay and feeds the outcome back to the
 * presenter as if it were an activity result.
 */
package com.evritor.community.individuation.ehouse.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.alipay.AlipayUtils;
import com.evritor.community.di.components.DaggerBillDetailsComponent;
import com.evritor.community.di.modules.BillDetailsModule;
import com.evritor.community.individuation.ehouse.base.BaseSwipBackAppCompatActivity;
import com.evritor.community.individuation.ehouse.bean.BillDataBean;
import com.evritor.community.individuation.ehouse.bean.BillDetailsBean;
import com.evritor.community.individuation.ehouse.bean.BillMonthBean;
import com.evritor.community.individuation.ehouse.present.BillDetailsContract;
import com.evritor.community.supero.sharespace.ReserveDeskPayBean;
import com.evritor.community.supero.sharespace.ShareSpacePayUtil;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

/**
 * 账单详情：the bills of one or more months (NoPayFragment's bundle), each month with its fees and
 * the total; unpaid bills can be paid ("去缴费" creates the bill order, then pays it).
 */
public class BillDetailsActivity extends BaseSwipBackAppCompatActivity implements BillDetailsContract.View {
    private LoadStateView mLoadingView;
    private View mUicontainer;
    private BillDetailsContract.Presenter mPresenter;
    /**
     * This is the total from the last showBillDetails call; it is still null if payment starts
     * before any details have been shown.
     */
    private String mTotalAmount;

    @Override
    protected int getLayout() {
        return R.layout.activity_bill_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle must be present; a launch without the NoPayFragment bundle fails at the next
        // line.
        Bundle bundle = getIntent().getBundleExtra(NoPayFragment.BUNDLE);
        boolean isPaied = bundle.getBoolean(NoPayFragment.IS_PAIED);
        ((TextView) findViewById(R.id.tv_title_action_bar_top)).setText(R.string.ehouse_bill_details);
        findViewById(R.id.img_back_action_bar_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLoadingView = (LoadStateView) findViewById(R.id.loadingView);
        mUicontainer = findViewById(R.id.uicontainer);
        View tvPay = findViewById(R.id.tv_pay);
        // An already paid bill has no pay button, so requestBillOrder can only be reached for
        // unpaid bills.
        tvPay.setVisibility(isPaied ? View.GONE : View.VISIBLE);
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.requestBillOrder();
            }
        });
        // The returned presenter is not kept here; mPresenter is only assigned through
        // setPresenter, which must have run by the time start() is called below.
        DaggerBillDetailsComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .billDetailsModule(new BillDetailsModule(this, bundle.getString(NoPayFragment.UNIT_CODE),
                        bundle.getString(NoPayFragment.PAYMENT_STATUS), bundle.getString(NoPayFragment.PAYMENT_MONTH)))
                .build()
                .getBillDetailsPresenter();
        mPresenter.start();
    }

    @Override
    public void setPresenter(BillDetailsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showBillDetails(BillDataBean details) {
        // Saving the total here is what lets skipToPayActivity charge the same amount that is
        // shown on screen.
        mTotalAmount = details.getTotalAmount();
        ((TextView) findViewById(R.id.tv_bill_total_amount)).setText(details.getTotalAmount());
        LinearLayout months = (LinearLayout) findViewById(R.id.ll_bill_months);
        // Clearing the list first keeps repeated calls from stacking duplicate rows.
        months.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        // Months and fees share one LinearLayout, each month followed by its fees; for example,
        // two months with 3 and 1 fees produce 2 + 3 + 1 = 6 rows.
        for (BillMonthBean month : details.getList()) {
            // Passing false keeps inflate from attaching the row, so addView below adds each row
            // exactly once.
            View monthView = inflater.inflate(R.layout.item_bill_month, months, false);
            ((TextView) monthView.findViewById(R.id.tv_payment_month)).setText(month.getPaymentMonth());
            ((TextView) monthView.findViewById(R.id.tv_payment_amount)).setText(month.getTotalAmount());
            months.addView(monthView);
            for (BillDetailsBean fee : month.getBillDetailList()) {
                View feeView = inflater.inflate(R.layout.item_bill_fee, months, false);
                ((TextView) feeView.findViewById(R.id.tv_fee_type_name)).setText(fee.getFeeTypeName());
                ((TextView) feeView.findViewById(R.id.tv_fee_amount)).setText(fee.getPaymentAmount());
                months.addView(feeView);
            }
        }
    }

    @Override
    public void skipToPayActivity(String billCode) {
        // The bill order is paid through Alipay; its outcome goes to the presenter as the pay
        // step's result (request 6).
        ShareSpacePayUtil payUtil = new ShareSpacePayUtil(this);
        payUtil.setPayBean(new ReserveDeskPayBean(billCode, mTotalAmount));
        payUtil.setOrdName(getString(R.string.ehouse_payment));
        payUtil.setOnAlipayListener(new AlipayUtils.OnAlipayListener() {
            @Override
            public void onCheckFinished(boolean isExist) {
            }

            @Override
            public void onPayFinished(int code, String message) {
                // Only code 0 counts as paid; any other code sends result_pay_complete false under
                // the same request 6 and RESULT_OK.
                mPresenter.onActivityResult(6, RESULT_OK, new Intent().putExtra("result_pay_complete", code == 0));
            }
        });
        // The payment flow is not started until this call, after the bean, name and listener have
        // all been set.
        payUtil.getPaymentInfo();
    }

    @Override
    public void setResult() {
        // This marks the result for the launching screen so it can react when this screen closes.
        setResult(RESULT_OK);
    }

    @Override
    public void checkPayResult(boolean payResult, Intent data) {
        // The toast only reflects payResult, choosing between the success message and the not-done
        // message.
        showToast(getString(payResult ? R.string.ehouse_pay_success : R.string.ehouse_pay_not_done));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to the presenter without any filtering, so its own
        // request-code checks decide what happens.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoading() {
        // Loading hides the content; hideLoading reverses this by hiding the loading view and
        // showing the content.
        ViewUtil.gone(mUicontainer);
        mLoadingView.loading();
    }

    @Override
    public void hideLoading() {
        ViewUtil.gone(mLoadingView);
        ViewUtil.visiable(mUicontainer);
    }

    @Override
    public void loadFail(boolean isEmptyData) {
        // An empty answer gets the empty-payment state, while any other failure gets the
        // load-failed state.
        if (isEmptyData) {
            mLoadingView.loadEmptyPayment();
        } else {
            mLoadingView.loadDataFail();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.shwoBottomToast(this, msg);
    }

    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    @Override
    public void dimissDialog() {
        dissmissLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base class tears down.
        mPresenter.destroy();
    }
}
