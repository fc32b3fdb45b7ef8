/*
 * Supplies the bill-details screen's dependencies to Dagger. The view comes from the constructor,
 * and two use cases are built from the injected executors and HTTP helper together with the unit
 * code and payment month, so both work on the same unit and month.
 */
package com.evritor.community.di.modules;

import com.evritor.community.di.PerActivity;
import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.rxcase.BillDetailsCase;
import com.evritor.community.individuation.ehouse.http.rxcase.BillOrderCase;
import com.evritor.community.individuation.ehouse.present.BillDetailsContract;

import dagger.Provides;

@dagger.Module
public class BillDetailsModule {
    private final BillDetailsContract.View mView;
    /**
     * Unlike the view these fields are not final, but nothing here reassigns them after
     * construction; each use case receives the values held when it is built.
     */
    private String unitCode, paymentStatus, paymentMonth;


    public BillDetailsModule(BillDetailsContract.View view, String unitCode, String paymentStatus, String paymentMonth) {
        mView = view;
        this.unitCode = unitCode;
        this.paymentStatus = paymentStatus;
        this.paymentMonth = paymentMonth;
    }

    @PerActivity
    @Provides
    BillDetailsContract.View provideView() {
        return mView;
    }

    @PerActivity
    @Provides
    BillDetailsCase provideBillDetailsCase(ThreadExecutor threadExecutor,
                                           PostExecutionThread postExecutionThread,
                                           RetrofitHelper retrofitHelper) {
        return new BillDetailsCase(threadExecutor, postExecutionThread, retrofitHelper, unitCode, paymentStatus, paymentMonth);
    }

    @PerActivity
    @Provides
    BillOrderCase provideBillOrderCase(ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread,
                                       RetrofitHelper retrofitHelper) {
        // Payment status is passed only to the details use case, not to this order use case, which
        // takes just unit code and month.
        return new BillOrderCase(threadExecutor, postExecutionThread, retrofitHelper, unitCode, paymentMonth);
    }

}
