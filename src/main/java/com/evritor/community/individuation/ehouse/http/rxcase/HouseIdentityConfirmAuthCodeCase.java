/*
 * Builds the request that confirms an owner verification code. The phone and code set through the
 * setters are passed to RetrofitHelper.confirmHouseIdentityAuthCode when the observable is built.
 * No unit id is involved, and both setters must be called first or nulls are sent.
 */
package com.evritor.community.individuation.ehouse.http.rxcase;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.interactor.UseCase;

import io.reactivex.Observable;

/**
 * 认证业主确认验证码
 */

public class HouseIdentityConfirmAuthCodeCase extends UseCase {
    private String phone;
    private String authCode;
    private final RetrofitHelper mRetrofitHelper;

    public HouseIdentityConfirmAuthCodeCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                            RetrofitHelper retrofitHelper) {
        super(threadExecutor, postExecutionThread);
        mRetrofitHelper = retrofitHelper;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    @Override
    protected Observable buildUseCaseObservable(Object requestValues) {

        return mRetrofitHelper.confirmHouseIdentityAuthCode(phone, authCode);
    }
}
