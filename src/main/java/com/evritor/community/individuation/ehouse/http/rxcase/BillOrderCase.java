/*
 * Wraps a query for one unit's payment records in a given month. Both values are fixed in the
 * constructor and passed, unit code first, to RetrofitHelper.getBillOrder each time the observable
 * is built. Asking for a different month needs a new instance.
 */
package com.evritor.community.individuation.ehouse.http.rxcase;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.interactor.UseCase;

import io.reactivex.Observable;

/**
 * 缴费记录
 */

public class BillOrderCase extends UseCase {
    private final RetrofitHelper mRetrofitHelper;
    private String unitCode;
    private String paymentMonth;

    public BillOrderCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                         RetrofitHelper retrofitHelper,
                         String unitCode, String paymentMonth) {
        super(threadExecutor, postExecutionThread);
        mRetrofitHelper = retrofitHelper;
        this.unitCode = unitCode;
        this.paymentMonth =paymentMonth;
    }

    @Override
    protected Observable buildUseCaseObservable(Object RequestValues) {
        return mRetrofitHelper.getBillOrder(unitCode, paymentMonth);
    }
}
