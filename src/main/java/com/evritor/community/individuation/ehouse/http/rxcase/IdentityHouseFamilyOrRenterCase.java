/*
 * Submits a family-member or renter application for a unit. Unit id and review type are fixed in
 * the constructor, name and phone come from setters, and all four go to
 * RetrofitHelper.identityHouseFamilyOrRenter when the observable is built.
 */
package com.evritor.community.individuation.ehouse.http.rxcase;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.interactor.UseCase;

import io.reactivex.Observable;

/**
 * 家人或租客申请
 */

public class IdentityHouseFamilyOrRenterCase  extends UseCase {
    private final RetrofitHelper mRetrofitHelper;
    private final String unitId;
    private final String reviewType;
    /**
     * Name and phone stay null until their setters run, and nothing checks them before the request
     * is built.
     */
    private String name;
    private String phone;

    public IdentityHouseFamilyOrRenterCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                           RetrofitHelper retrofitHelper,
                                           String unitId,String reviewType) {
        super(threadExecutor, postExecutionThread);
        mRetrofitHelper = retrofitHelper;
        this.unitId = unitId;
        this.reviewType=reviewType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    protected Observable buildUseCaseObservable(Object requestValues) {
        return mRetrofitHelper.identityHouseFamilyOrRenter(unitId, name, phone,reviewType);
    }
}
