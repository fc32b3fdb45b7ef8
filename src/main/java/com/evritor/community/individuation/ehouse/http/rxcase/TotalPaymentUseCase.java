/*
 * A use case that fetches the payment summary across all of a user's houses. The user id is bound
 * once in the constructor, and buildUseCaseObservable ignores its argument and passes that id to
 * getTotalPayment.
 */
package com.evritor.community.individuation.ehouse.http.rxcase;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.interactor.UseCase;

import io.reactivex.Observable;

/**
 * 用户各房屋的缴费汇总
 */
public class TotalPaymentUseCase extends UseCase {
    private final RetrofitHelper mRetrofitHelper;
    private final String userId;

    public TotalPaymentUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                               RetrofitHelper retrofitHelper, String userId) {
        super(threadExecutor, postExecutionThread);
        mRetrofitHelper = retrofitHelper;
        this.userId = userId;
    }

    @Override
    protected Observable buildUseCaseObservable(Object requestValues) {
        return mRetrofitHelper.getTotalPayment(userId);
    }
}
