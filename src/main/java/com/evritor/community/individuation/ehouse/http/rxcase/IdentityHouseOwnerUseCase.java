/*
 * Submits an owner identity application. Only the unit id is fixed at construction. Phone, name,
 * verification code and review type each come from a setter and are read when the observable is
 * built, so all four setters must be called beforehand.
 */
package com.evritor.community.individuation.ehouse.http.rxcase;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.interactor.UseCase;

import io.reactivex.Observable;

/**
 * 认证业主申请
 */

public class IdentityHouseOwnerUseCase extends UseCase {
    /**
     * These fields stay null until their setters are called, and none is checked before the
     * request is sent.
     */
    private String phone;
    private String name;
    private final String unitId;
    private String authcode;
    private String reviewType;
    private final RetrofitHelper mRetrofitHelper;

    public IdentityHouseOwnerUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                     RetrofitHelper retrofitHelper,
                                     String unitId) {
        super(threadExecutor, postExecutionThread);
        mRetrofitHelper = retrofitHelper;
        this.unitId = unitId;
    }

    public void setPhone(String phone) {

        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAuthcode(String authcode) {
        this.authcode = authcode;
    }

    public void setReviewType(String reviewType) {
        this.reviewType = reviewType;
    }

    @Override
    protected Observable buildUseCaseObservable(Object requestValues) {
        return mRetrofitHelper.identityHouseOwner(phone, name, unitId, authcode,reviewType);
    }
}
