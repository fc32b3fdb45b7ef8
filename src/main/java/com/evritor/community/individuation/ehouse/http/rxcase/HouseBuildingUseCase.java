/*
 * Requests the list of buildings for one project. The project id given at construction is passed
 * to RetrofitHelper.houseBuildingByProject whenever the observable is built, and the request
 * argument is unused.
 */
package com.evritor.community.individuation.ehouse.http.rxcase;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.interactor.UseCase;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 获取楼栋列表
 */

public class HouseBuildingUseCase extends UseCase {
    private final RetrofitHelper mRetrofitHelper;
    private final String projectId;

    /**
     * Marked for injection, so the injector supplies the String project id from its String
     * provider, as HouseBuildingUseCase_Factory shows.
     */
    @Inject
    public HouseBuildingUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                RetrofitHelper retrofitHelper, String projectId) {
        super(threadExecutor,postExecutionThread);
        mRetrofitHelper = retrofitHelper;
        this.projectId = projectId;
    }

    @Override
    protected Observable buildUseCaseObservable(Object requestValues) {
        return mRetrofitHelper.houseBuildingByProject(projectId);
    }
}
