/*
 * Asks for an owner verification code for a given unit. The unit id is fixed at construction,
 * while name and phone are set afterwards, and all three go to
 * RetrofitHelper.requestHouseIdentityAuthCode.
 */
package com.evritor.community.individuation.ehouse.http.rxcase;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.interactor.UseCase;

import io.reactivex.Observable;

/**
 * 认证业主请求验证码
 */

public class HouseIdentityRequestAuthCodeCase extends UseCase {
    private final RetrofitHelper mRetrofitHelper;
    private final String unitId;
    private String name;
    private String phone;

    public HouseIdentityRequestAuthCodeCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                            RetrofitHelper retrofitHelper,
                                            String unitId) {
        super(threadExecutor, postExecutionThread);
        mRetrofitHelper = retrofitHelper;
        this.unitId = unitId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    protected Observable buildUseCaseObservable(Object requestValues) {
        return mRetrofitHelper.requestHouseIdentityAuthCode(name, phone,unitId);
    }
}
