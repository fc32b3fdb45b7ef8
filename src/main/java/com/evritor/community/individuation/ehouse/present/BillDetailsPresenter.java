/*
 * Loads one bill's details and starts its payment. start() shows loading and runs the details
 * case, whose observer shows the bill or reports a load failure. requestBillOrder runs the order
 * case, whose observer passes the returned order code to the view to open payment, or toasts a
 * message. onActivityResult inspects results returning to the screen, and destroy disposes both
 * cases; the view is linked through setPresenter after construction.
 */
package com.evritor.community.individuation.ehouse.present;

import android.content.Intent;

import com.evritor.community.individuation.ehouse.bean.BillDataBean;
import com.evritor.community.individuation.ehouse.http.rxcase.BillDetailsCase;
import com.evritor.community.individuation.ehouse.http.rxcase.BillOrderCase;
import com.evritor.community.net.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

/**
 * 功能：账单详情编排逻辑类
 */
public class BillDetailsPresenter implements BillDetailsContract.Presenter {
    private static final String TAG = "BillDetailsPresenter";
    private final BillDetailsContract.View mView;
    private final BillDetailsCase mBillDetailsCase;
    private final BillOrderCase mBillOrderCase;

    @Inject
    public BillDetailsPresenter(BillDetailsContract.View view,
                                BillDetailsCase billDetailsCase,
                                BillOrderCase billOrderCase) {
        mView = view;
        mBillDetailsCase = billDetailsCase;
        mBillOrderCase = billOrderCase;
    }

    @Inject
    void setPresenter() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mView.showLoading();
        // Loading stays on screen until onNext arrives; an error is reported as a load failure
        // in onError.
        mBillDetailsCase.execute(new BillDetailsSubscriber(), "");
    }

    @Override
    public void requestBillOrder() {
        // Each call executes the order case with a new observer.
        mBillOrderCase.execute(new BillOrderSubscriber(), "");
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        if (mBillDetailsCase != null) {
            mBillDetailsCase.dispose();
        }
        if (mBillOrderCase != null) {
            mBillOrderCase.dispose();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // These are two independent checks, not else-if. Request code 0 with result code 1 sets
        // the result and closes the screen, and request code 6 with an intent carrying
        // "result_pay_complete" forwards that flag to the view.
        if (requestCode == 0
                && resultCode == 1) {
            mView.setResult();
            mView.finish();
        }

        if (requestCode == 6 &&
                data != null && data.hasExtra("result_pay_complete")) {
            // hasExtra above guarantees the key exists; false is only returned if the stored value
            // is not a boolean.
            boolean paysuccess = data.getBooleanExtra("result_pay_complete", false);
            mView.checkPayResult(paysuccess, data);

        }
    }

    private class BillDetailsSubscriber extends DisposableObserver<BillDataBean> {
        @Override
        public void onNext(BillDataBean billDataBean) {
            // A null bean is reported as loadFail(true), which differs from the loadFail(false)
            // used for errors.
            if (billDataBean == null) {
                mView.loadFail(true);
            } else {
                mView.hideLoading();
                mView.showBillDetails(billDataBean);
            }
        }

        @Override
        public void onError(Throwable e) {
            mView.loadFail(false);
        }

        @Override
        public void onComplete() {

        }
    }

    private class BillOrderSubscriber extends DisposableObserver<String> {
        @Override
        public void onNext(String billOrderCode) {
            if (billOrderCode == null) {
                mView.loadFail(true);
            } else {
                mView.hideLoading();
                mView.skipToPayActivity(billOrderCode);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Only ApiException is inspected. Codes "500" and "101" through "105" toast the
            // server's description, and every other code toasts a fixed message.
            if (e instanceof ApiException) {
                ApiException apiException = (ApiException) e;
                switch (apiException.getErrorCode()) {
                    case "500":
                    case "101":
                    case "102":
                    case "103":
                    case "104":
                    case "105":
                        String errorDescription = apiException.getErrorDescription();
                        mView.showToast(errorDescription);
                        break;
                    default:
                        mView.showToast("\u60a8\u7684\u7f51\u7edc\u4f3c\u4e4e\u6709\u70b9\u95ee\u9898\uff0c\u8bf7\u7a0d\u5019\u91cd\u8bd5");
                        break;
                }
            }
        }

        @Override
        public void onComplete() {

        }
    }

}
