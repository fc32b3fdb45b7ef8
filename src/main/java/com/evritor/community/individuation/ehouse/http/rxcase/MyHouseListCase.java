/*
 * Fetches a house list through RetrofitHelper.myHouse, which takes no arguments. The use case
 * holds no request state beyond the helper.
 */
package com.evritor.community.individuation.ehouse.http.rxcase;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.interactor.UseCase;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 我的房屋列表
 */

public class MyHouseListCase extends UseCase {
    private final RetrofitHelper mRetrofitHelper;

    @Inject
    public MyHouseListCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RetrofitHelper retrofitHelper) {
        super(threadExecutor,postExecutionThread);
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    protected Observable buildUseCaseObservable(Object RequestValues) {
        return mRetrofitHelper.myHouse();
    }
}
