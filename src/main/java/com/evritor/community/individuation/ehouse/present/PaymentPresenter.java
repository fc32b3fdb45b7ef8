/*
 * Loads payment entries for the payment screen and reloads them after a house identity flow
 * reports success. start shows loading and runs TotalPaymentUseCase with a PaymentSubscriber,
 * which turns the outcome into view calls. A non-empty list is shown, while an empty result or an
 * error becomes loadFail, and error code "800" also opens the identity dialog. PaymentDetailsCase
 * is stored and returned by its getter but not executed here, and destroy disposes only the
 * total-payment case.
 */
package com.evritor.community.individuation.ehouse.present;

import android.app.Activity;
import android.content.Intent;

import com.evritor.community.individuation.ehouse.bean.PaymentBean;
import com.evritor.community.individuation.ehouse.http.rxcase.PaymentDetailsCase;
import com.evritor.community.individuation.ehouse.http.rxcase.TotalPaymentUseCase;
import com.evritor.community.net.exception.ApiException;
import com.sina.weibo.sdk.utils.LogUtil;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import javax.inject.Inject;

public class PaymentPresenter implements PaymentContract.Presenter {
    private final PaymentContract.View mView;
    private final String TAG = "PaymentPresenter";
    private final TotalPaymentUseCase mTotalPaymentUseCase;
    private final PaymentDetailsCase mPaymentDetailsCase;

    @Inject
    public PaymentPresenter(PaymentContract.View view, TotalPaymentUseCase totalPaymentUseCase,PaymentDetailsCase paymentDetailsCase) {
        mView = view;
        mTotalPaymentUseCase = totalPaymentUseCase;
        mPaymentDetailsCase = paymentDetailsCase;
    }
    public PaymentDetailsCase getPaymentDetailsCase(){
        return mPaymentDetailsCase;
    }
    @Inject
    void setPresenter() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mView.showLoading();
        mTotalPaymentUseCase.execute(new PaymentSubscriber(), "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //房产认证成功返回后，重新请求数据
        if(resultCode == Activity.RESULT_OK && data != null && data.hasExtra("result_identity_house_success")){
            // All three checks must pass: RESULT_OK, a non-null Intent, and the presence of the
            // "result_identity_house_success" extra, whose value is not read. start then shows
            // loading again and runs a new request with a new subscriber.
            start();
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        if (mTotalPaymentUseCase != null) {
            mTotalPaymentUseCase.dispose();
        }
    }

    private class PaymentSubscriber extends DisposableObserver<List<PaymentBean>> {
        @Override
        public void onError(Throwable e) {
            LogUtil.i(TAG, "\u9519\u8bef1");
            // Error code "800" becomes loadFail(true) plus the identity dialog, and all other
            // errors become loadFail(false). The throwable is logged at error level afterwards.
            if (e instanceof ApiException) {
                ApiException apiException = (ApiException) e;
                if (apiException.getErrorCode().equals("800")) {
                    mView.loadFail(true);
                    mView.showIdentityDialog();
                } else {
                    mView.loadFail(false);
                }
            } else {
                mView.loadFail(false);
            }
            LogUtil.e(TAG, "onError:" + e.toString());
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onNext(List<PaymentBean> paymentBeenList) {
            // A null list and an empty list both end as loadFail(true) without calling
            // hideLoading.
            if (paymentBeenList == null || paymentBeenList.isEmpty()) {
                mView.loadFail(true);
                return;
            }
            mView.hideLoading();
            mView.showPayResult(paymentBeenList);
            LogUtil.i(TAG, "\u83b7\u53d6\u5230\u4e86\u6570\u636e" + paymentBeenList);
        }
    }
}
