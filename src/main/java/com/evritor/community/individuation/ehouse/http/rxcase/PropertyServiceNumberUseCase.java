/*
 * A use case that asks the Retrofit helper for the property service number of one project. The
 * project id is fixed at construction, so every execute repeats the same request and ignores the
 * value it is passed.
 */
package com.evritor.community.individuation.ehouse.http.rxcase;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.interactor.UseCase;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 项目物业服务电话
 */
public class PropertyServiceNumberUseCase extends UseCase {
    private final RetrofitHelper mRetrofitHelper;
    /**
     * This field is final, so querying a different project takes a new instance.
     */
    private final String projectId;

    @Inject
    public PropertyServiceNumberUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                        RetrofitHelper retrofitHelper, String projectId) {
        super(threadExecutor, postExecutionThread);
        mRetrofitHelper = retrofitHelper;
        this.projectId = projectId;
    }

    @Override
    protected Observable buildUseCaseObservable(Object requestValues) {
        return mRetrofitHelper.propertyServiceNumber(projectId);
    }
}
