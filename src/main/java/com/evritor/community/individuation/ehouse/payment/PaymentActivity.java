/*
 * The payment screen that pages through a user's houses, one page each, and shows the bill list
 * for the house in view below the pager. The presenter loads the houses and hands them to
 * showPayResult. showBills then runs on that load and on every page change. It picks the unpaid or
 * paid list from the house's data type, points the shared PaymentDetailsCase at that house and
 * status, and executes it. The answer is broadcast as a PaymentBillEvent on EventBus rather than
 * handed to the fragment directly.
 */
package com.evritor.community.individuation.ehouse.payment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.evritor.community.di.components.DaggerPaymentComponent;
import com.evritor.community.di.modules.PaymentModule;
import com.evritor.community.individuation.ehouse.adapter.PaymentAdapter;
import com.evritor.community.individuation.ehouse.base.BaseSwipBackAppCompatActivity;
import com.evritor.community.individuation.ehouse.bean.PaymentBean;
import com.evritor.community.individuation.ehouse.bean.PaymentDataBean;
import com.evritor.community.individuation.ehouse.house.HouseIdentityActivity;
import com.evritor.community.individuation.ehouse.http.rxcase.PaymentDetailsCase;
import com.evritor.community.individuation.ehouse.present.PaymentContract;
import com.evritor.community.individuation.ehouse.present.PaymentPresenter;
import com.evritor.community.individuation.ehouse.view.IdentityNoticeDialog;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

import de.greenrobot.event.EventBus;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * 物业缴费：one page a house with its total (PaymentAdapter); below it the bills of the house in
 * view: the unpaid months (NoPayFragment) for a house with unpaid bills, the paid months
 * (PaiedFragment) for a settled one. The bills go to the list through a PaymentBillEvent.
 */
public class PaymentActivity extends BaseSwipBackAppCompatActivity implements PaymentContract.View {
    /** paymentStatus of the bills asked for: unpaid, paid. */
    public static final String STATUS_NOT_PAID = "0";
    public static final String STATUS_PAID = "1";

    private LoadStateView mLoadingView;
    private View mUicontainer;
    private ViewPager mViewPager;
    private PaymentContract.Presenter mPresenter;
    /**
     * This one case object is shared by the presenter, the page adapter, every PaymentBillEvent
     * and showBills, so each showBills call overwrites the house and status the others see.
     */
    private PaymentDetailsCase mPaymentDetailsCase;
    /**
     * This list stays null until the presenter delivers houses, and page positions index into it.
     */
    private List<PaymentBean> mPaymentBeanList;

    @Override
    protected int getLayout() {
        return R.layout.activity_payment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title_action_bar_top)).setText(R.string.ehouse_payment);
        findViewById(R.id.img_back_action_bar_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLoadingView = (LoadStateView) findViewById(R.id.loadingView);
        mUicontainer = findViewById(R.id.uicontainer);
        mViewPager = (ViewPager) findViewById(R.id.vp_payment);
        // Tapping the loading or failed state reloads everything through the presenter.
        mLoadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.start();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showBills(position);
            }
        });
        // mPresenter itself is set through setPresenter; the local reference is only used to
        // borrow the presenter's PaymentDetailsCase.
        PaymentPresenter presenter = DaggerPaymentComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .paymentModule(new PaymentModule(this, CacheUtils.getUserId()))
                .build()
                .getPaymentPresenter();
        // This must be taken before start(), because showPayResult gives it to the adapter and to
        // showBills.
        mPaymentDetailsCase = presenter.getPaymentDetailsCase();
        mPresenter.start();
    }

    @Override
    public void setPresenter(PaymentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showPayResult(List<PaymentBean> paymentBeenList) {
        // Keeping the list lets later page changes look up their house.
        mPaymentBeanList = paymentBeenList;
        mViewPager.setAdapter(new PaymentAdapter(paymentBeenList, mPaymentDetailsCase));
        // onPageSelected does not fire for the first page on its own, so the current page's bills
        // are requested here.
        showBills(mViewPager.getCurrentItem());
    }

    /**
     * Puts the list that fits the house on the page in place and asks for its bills; a house
     * without bills shows no list.
     */
    private void showBills(int position) {
        // Each position matches the adapter's page for the same index in the list.
        PaymentBean paymentBean = mPaymentBeanList.get(position);
        Fragment fragment;
        // Data type "1" means unpaid bills, listed with status "0"; type "2" means a settled
        // house, listed with status "1". For example, a type "2" house gets PaiedFragment and
        // paymentStatus "1".
        if ("1".equals(paymentBean.getDataType())) {
            fragment = new NoPayFragment();
            mPaymentDetailsCase.setPaymentStatus(STATUS_NOT_PAID);
        } else if ("2".equals(paymentBean.getDataType())) {
            fragment = new PaiedFragment();
            mPaymentDetailsCase.setPaymentStatus(STATUS_PAID);
        } else {
            // Any other data type has no bills, so a list left over from the previous page is
            // removed and no request is made.
            Fragment old = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            if (old != null) {
                getSupportFragmentManager().beginTransaction().remove(old).commitNow();
            }
            return;
        }
        // commitNow runs the transaction at once rather than queueing it, so the new list is
        // attached before its bills are requested.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commitNow();
        // Both the status and the unit code must be set before execute, because the case reads its
        // fields when it builds the request, not the "" passed in.
        mPaymentDetailsCase.setUnitCode(paymentBean.getUnitCode());
        mPaymentDetailsCase.execute(new DisposableObserver<PaymentDataBean>() {
            @Override
            public void onNext(PaymentDataBean paymentDataBean) {
                // The event carries the shared case along with the data, so whoever receives it
                // reaches the same object.
                EventBus.getDefault().post(new PaymentBillEvent(paymentDataBean, mPaymentDetailsCase));
            }

            @Override
            public void onError(Throwable e) {
                // A failed bill load only shows a toast; the list that was just attached stays on
                // screen without data.
                showToast(getString(R.string.error_load_failed));
            }

            @Override
            public void onComplete() {
            }
        }, "");
    }

    @Override
    public void showIdentityDialog() {
        IdentityNoticeDialog identityNoticeDialog = new IdentityNoticeDialog();
        identityNoticeDialog.setIdentityListener(new IdentityNoticeDialog.IdentityListener() {
            @Override
            public void indentity() {
                // Request code 0 marks the identity screen's result, which onActivityResult passes
                // on to the presenter.
                startActivityForResult(new Intent(PaymentActivity.this, HouseIdentityActivity.class), 0);
            }
        });
        identityNoticeDialog.show(getSupportFragmentManager());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the presenter unfiltered, so its request-code checks decide what happens.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoading() {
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
        // The case is disposed here because this activity, not the presenter, started its bill
        // requests.
        mPaymentDetailsCase.dispose();
        mPresenter.destroy();
    }
}
