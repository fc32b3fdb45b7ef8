/*
 * Supplies the family-or-renter identity screen's dependencies to Dagger. It returns the view
 * given at construction and builds a use case from the injected executors and HTTP helper plus the
 * unit id and review type captured at construction.
 */
package com.evritor.community.di.modules;

import com.evritor.community.di.PerActivity;
import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.rxcase.IdentityHouseFamilyOrRenterCase;
import com.evritor.community.individuation.ehouse.present.HouseFamilyOrRenterIdentityContract;

import dagger.Provides;

@dagger.Module
public class HouseFamilyOrRenterIdentityModule {

    private final HouseFamilyOrRenterIdentityContract.View mView;

    /**
     * Both values are fixed at construction and are read each time the use case below is built.
     */
    private final String unitId;
    private final String reviewType;

    public HouseFamilyOrRenterIdentityModule(HouseFamilyOrRenterIdentityContract.View view, String unitId, String reviewType) {
        mView = view;
        this.unitId = unitId;
        this.reviewType = reviewType;
    }

    @PerActivity
    @Provides
    HouseFamilyOrRenterIdentityContract.View provideView() {
        return mView;
    }

    @PerActivity
    @Provides
    IdentityHouseFamilyOrRenterCase provideIdentityHouseFamilyOrRenterCase(ThreadExecutor threadExecutor,
                                                                           PostExecutionThread postExecutionThread,
                                                                           RetrofitHelper retrofitHelper) {
        // Unit id and review type are both Strings, so swapping their order would still compile
        // but would pass the wrong values.
        return new IdentityHouseFamilyOrRenterCase(threadExecutor, postExecutionThread, retrofitHelper, unitId, reviewType);
    }
}
