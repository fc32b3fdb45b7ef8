/*
 * A use case that builds its request from two mutable fields rather than from the value passed to
 * execute. Callers set the unit code and the payment status first and then execute.
 * buildUseCaseObservable reads the fields at that moment, so one instance can serve several houses
 * in turn.
 */
package com.evritor.community.individuation.ehouse.http.rxcase;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.interactor.UseCase;
import com.google.gson.Gson;

import io.reactivex.Observable;

/**
 * 房屋账单列表：某房屋（unitCode）某缴费状态（paymentStatus）的账单
 */
public class PaymentDetailsCase extends UseCase {
    private final RetrofitHelper mRetrofitHelper;
    private final Gson mGson;
    /**
     * Both fields start as null, and each new run uses whatever values were set last.
     */
    private String unitCode;
    private String paymentStatus;

    public PaymentDetailsCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                              RetrofitHelper retrofitHelper, Gson gson) {
        super(threadExecutor, postExecutionThread);
        mRetrofitHelper = retrofitHelper;
        mGson = gson;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    @Override
    protected Observable buildUseCaseObservable(Object requestValues) {
        // requestValues is ignored; a field that was never set is passed to getPaymentDetails as
        // null.
        return mRetrofitHelper.getPaymentDetails(unitCode, paymentStatus);
    }
}
