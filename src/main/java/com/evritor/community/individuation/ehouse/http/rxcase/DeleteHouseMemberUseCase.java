/*
 * Builds the request that deletes a house member by id through RetrofitHelper.deleteHouseMember.
 * The id is not a constructor argument, so setId must be called before the use case runs;
 * otherwise null is passed.
 */
package com.evritor.community.individuation.ehouse.http.rxcase;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.interactor.UseCase;

import io.reactivex.Observable;

/**
 * 删除家庭成员
 */

public class DeleteHouseMemberUseCase extends UseCase {
    private final RetrofitHelper mRetrofitHelper;
    private String id;

    public DeleteHouseMemberUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RetrofitHelper retrofitHelper) {
        super(threadExecutor, postExecutionThread);
        mRetrofitHelper = retrofitHelper;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    protected Observable buildUseCaseObservable(Object requestValues) {
        return mRetrofitHelper.deleteHouseMember(id);
    }
}
