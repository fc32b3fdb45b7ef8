/*
 * Fetches the members registered to one house unit. The unit id given at construction is passed to
 * RetrofitHelper.houseMembers each time the observable is built, and the request argument is
 * ignored.
 */
package com.evritor.community.individuation.ehouse.http.rxcase;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.interactor.UseCase;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 当前房屋下的家庭成员列表
 */

public class HouseMembersUseCase extends UseCase {
    private final RetrofitHelper mRetrofitHelper;
    private final String unitId;

    /**
     * Injectable; the unit id comes from a String provider, as HouseMembersUseCase_Factory shows.
     */
    @Inject
    public HouseMembersUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                               RetrofitHelper retrofitHelper, String unitId) {
        super(threadExecutor, postExecutionThread);
        mRetrofitHelper = retrofitHelper;
        this.unitId = unitId;
    }

    @Override
    protected Observable buildUseCaseObservable(Object RequestValues) {
        return mRetrofitHelper.houseMembers(unitId);
    }
}
