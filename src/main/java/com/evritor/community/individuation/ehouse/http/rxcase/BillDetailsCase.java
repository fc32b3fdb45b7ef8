/*
 * Wraps a bill-details query as a use case. Unit code, payment status and payment month are all
 * fixed in the constructor and passed unchanged to RetrofitHelper.getBillDetails whenever the
 * observable is built. The class has no setters, so querying another status or month takes a new
 * instance.
 */
package com.evritor.community.individuation.ehouse.http.rxcase;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.interactor.UseCase;

import io.reactivex.Observable;

/**
 * 账单详情列表请求
 */

public class BillDetailsCase extends UseCase {
    private final RetrofitHelper mRetrofitHelper;
    private String unitCode;
    private String paymentStatus;
    private String paymentMonth;

    public BillDetailsCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                           RetrofitHelper retrofitHelper,
                           String unitCode, String paymentStatus,String paymentMonth) {
        super(threadExecutor, postExecutionThread);
        mRetrofitHelper = retrofitHelper;
        this.unitCode = unitCode;
        this.paymentStatus = paymentStatus;
        this.paymentMonth = paymentMonth;
    }

    @Override
    protected Observable buildUseCaseObservable(Object RequestValues) {
        return mRetrofitHelper.getBillDetails(unitCode, paymentStatus, paymentMonth);
    }
}
