/*
 * Supplies the building screen's view and project id to Dagger. It also passes an injected
 * HouseBuildingUseCase through unchanged as the general UseCase type, so any request for UseCase
 * in this graph receives it.
 */
package com.evritor.community.di.modules;

import com.evritor.community.di.PerActivity;
import com.evritor.community.individuation.ehouse.http.rxcase.HouseBuildingUseCase;
import com.evritor.community.individuation.ehouse.present.HouseBuildingContract;
import com.evritor.community.interactor.UseCase;

import dagger.Provides;

@dagger.Module
public class HouseBuildingModule {

    private final HouseBuildingContract.View mView;
    private final String projectId;

    /**
     * 楼栋Module
     *
     * @param view
     */
    public HouseBuildingModule(HouseBuildingContract.View view, String projectId) {
        mView = view;
        this.projectId = projectId;
    }

    @PerActivity
    @Provides
    HouseBuildingContract.View provideView() {
        return mView;
    }

    /**
     * Because this String binding is unqualified, any plain String injected from this graph
     * resolves to this project id.
     */
    @PerActivity
    @Provides
    String provideProjectId() {
        return projectId;
    }

    @PerActivity
    @Provides
    UseCase provideBuildingUseCase(HouseBuildingUseCase houseBuildingUseCase) {
        return houseBuildingUseCase;
    }

}
