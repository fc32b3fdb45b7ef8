/*
 * Fetches steward information for a project. The project id given at construction goes to
 * RetrofitHelper.mySteward whenever the observable is built.
 */
package com.evritor.community.individuation.ehouse.http.rxcase;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.interactor.UseCase;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 我的管家信息
 */

public class MyStewardUseCase  extends UseCase{
    private final RetrofitHelper mRetrofitHelper;
    private final String projectId;

    /**
     * Injectable constructor with a String parameter, so the injector needs a String binding to
     * supply the project id.
     */
    @Inject
    public MyStewardUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RetrofitHelper retrofitHelper,String projectId) {
        super(threadExecutor,postExecutionThread);
        mRetrofitHelper = retrofitHelper;
        this.projectId=projectId;
    }
    @Override
    protected Observable buildUseCaseObservable(Object RequestValues) {
        return mRetrofitHelper.mySteward(projectId);
    }
}
