/*
 * Builds the observable request that adds a member to a house unit by passing unit id, customer
 * name, customer phone and review type to RetrofitHelper.addHouseMember. The unit id is fixed at
 * construction. The other three values come from setters and are read only when
 * buildUseCaseObservable runs, so they must be set before the use case is executed; any that are
 * never set are sent as null.
 */
package com.evritor.community.individuation.ehouse.http.rxcase;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.interactor.UseCase;

import io.reactivex.Observable;

/**
 * 添加房屋成员
 */

public class AddHouseMemberUseCase extends UseCase {
    private final RetrofitHelper mRetrofitHelper;
    private final String unitId;
    /**
     * Mutable because it is supplied after construction; it holds the last value set when the
     * observable is built.
     */
    private String custName;
    private String custPhone;
    private String reviewType;

    public AddHouseMemberUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                 RetrofitHelper retrofitHelper, String unitId) {
        super(threadExecutor, postExecutionThread);
        mRetrofitHelper = retrofitHelper;
        this.unitId = unitId;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public void setReviewType(String reviewType) {
        this.reviewType = reviewType;
    }

    @Override
    protected Observable buildUseCaseObservable(Object requestValues) {
        return mRetrofitHelper.addHouseMember(unitId, custName, custPhone, reviewType);
    }
}
