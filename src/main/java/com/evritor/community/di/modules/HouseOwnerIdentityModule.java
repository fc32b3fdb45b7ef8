/*
 * Holds the per-screen inputs for the house-owner identity flow (a view, a project id and a unit
 * id) and turns them into injectable bindings, all marked @PerActivity. The view and project id
 * are handed out directly, and an injected PropertyServiceNumberUseCase is rebound as the general
 * UseCase. Three rxcase use cases are built from the shared thread executor, post-execution thread
 * and RetrofitHelper.
 */
package com.evritor.community.di.modules;

import com.evritor.community.di.PerActivity;
import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.rxcase.HouseIdentityConfirmAuthCodeCase;
import com.evritor.community.individuation.ehouse.http.rxcase.HouseIdentityRequestAuthCodeCase;
import com.evritor.community.individuation.ehouse.http.rxcase.IdentityHouseOwnerUseCase;
import com.evritor.community.individuation.ehouse.http.rxcase.PropertyServiceNumberUseCase;
import com.evritor.community.individuation.ehouse.present.HouseOwnerIdentityContract;
import com.evritor.community.interactor.UseCase;

import dagger.Provides;

@dagger.Module
public class HouseOwnerIdentityModule {
    private final HouseOwnerIdentityContract.View mView;
    private final String projectId;
    /**
     * Not provided as a binding of its own; it reaches only the request-auth-code and identity use
     * cases, through their constructors.
     */
    private final String unitId;

    /**
     * No argument is checked here. A null projectId is accepted and fails only when the project id
     * factory's null check throws.
     */
    public HouseOwnerIdentityModule(HouseOwnerIdentityContract.View mView, String projectId, String unitId) {
        this.mView = mView;
        this.projectId = projectId;
        this.unitId = unitId;
    }

    @PerActivity
    @Provides
    HouseOwnerIdentityContract.View provideView() {
        return mView;
    }

    @PerActivity
    @Provides
    String provideProjectId() {
        return projectId;
    }

    @PerActivity
    @Provides
    UseCase providePropertyServiceNumberUseCase(PropertyServiceNumberUseCase propertyServiceNumberUseCase) {
        return propertyServiceNumberUseCase;
    }

    @PerActivity
    @Provides
    HouseIdentityRequestAuthCodeCase provideRequestAuthCodeCase(ThreadExecutor threadExecutor
            , PostExecutionThread postExecutionThread, RetrofitHelper retrofitHelper) {
        return new HouseIdentityRequestAuthCodeCase(threadExecutor, postExecutionThread, retrofitHelper, unitId);
    }

    @PerActivity
    @Provides
    HouseIdentityConfirmAuthCodeCase provideConfirmAuthCodeCase(ThreadExecutor threadExecutor
            , PostExecutionThread postExecutionThread, RetrofitHelper retrofitHelper) {
        // Unlike the two neighbouring use cases, this one is built without unitId.
        return new HouseIdentityConfirmAuthCodeCase(threadExecutor, postExecutionThread, retrofitHelper);
    }

    @PerActivity
    @Provides
    IdentityHouseOwnerUseCase provideIdentityHouseOwnerUseCase(ThreadExecutor threadExecutor
            , PostExecutionThread postExecutionThread, RetrofitHelper retrofitHelper) {
        return new IdentityHouseOwnerUseCase(threadExecutor, postExecutionThread, retrofitHelper, unitId);
    }
}
