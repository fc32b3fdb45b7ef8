/*
 * Exposes a payment screen's view, and an id given at construction, to the dependency graph. It
 * also builds the two payment use cases from executors, a RetrofitHelper and Gson taken from
 * elsewhere in the graph. The id reaches TotalPaymentUseCase straight from the field, not through
 * the String binding.
 */
package com.evritor.community.di.modules;

import com.evritor.community.di.PerActivity;
import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.rxcase.PaymentDetailsCase;
import com.evritor.community.individuation.ehouse.http.rxcase.TotalPaymentUseCase;
import com.evritor.community.individuation.ehouse.present.PaymentContract;
import com.google.gson.Gson;

import dagger.Provides;

/**
 * A module to wrap the View state and expose it to the graph.
 */
@dagger.Module
public class PaymentModule {

    private final PaymentContract.View mView;
    /**
     * Set once in the constructor and never changed; it is returned by provideProjectId and passed
     * to TotalPaymentUseCase.
     */
    private final String UserId;

    public PaymentModule(PaymentContract.View view, String userId) {
        mView = view;
        this.UserId = userId;
    }

    @PerActivity
    @Provides
    PaymentContract.View provideView() {
        return mView;
    }

    /**
     * Binds the unqualified String type, so any plain String requested from a graph using this
     * module receives the constructor's id.
     */
    @PerActivity
    @Provides
    String provideProjectId() {
        return this.UserId;
    }

    @PerActivity
    @Provides
    TotalPaymentUseCase provideTotalPaymentUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RetrofitHelper retrofitHelper) {
        return new TotalPaymentUseCase(threadExecutor, postExecutionThread, retrofitHelper, this.UserId);
    }

    @PerActivity
    @Provides
    PaymentDetailsCase providePaymentDetailsCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RetrofitHelper retrofitHelper, Gson gson) {
        return new PaymentDetailsCase(threadExecutor, postExecutionThread, retrofitHelper, gson);
    }
}
