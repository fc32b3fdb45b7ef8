/*
 * Carries a MyStewardContract.View and a project id for the steward screen. It hands both out as
 * @PerActivity bindings and rebinds the injected MyStewardUseCase as the general UseCase.
 */
package com.evritor.community.di.modules;

import com.evritor.community.di.PerActivity;
import com.evritor.community.individuation.ehouse.http.rxcase.MyStewardUseCase;
import com.evritor.community.individuation.ehouse.present.MyStewardContract;
import com.evritor.community.interactor.UseCase;

import dagger.Provides;

@dagger.Module
public class MyStewardModule {
    private final MyStewardContract.View mView;
    private final String projectId;

    /**
     * Neither argument is checked. A null projectId fails only when
     * MyStewardModule_ProvideProjectIdFactory.get() runs its null check.
     */
    public MyStewardModule(MyStewardContract.View view, String projectId) {
        this.mView = view;
        this.projectId = projectId;
    }

    @PerActivity
    @Provides
    MyStewardContract.View provideView() {
        return mView;
    }

    @PerActivity
    @Provides
    String provideProjectId() {
        return projectId;
    }

    @PerActivity
    @Provides
    UseCase provideMyStewardUseCase(MyStewardUseCase stewardUseCase) {
        return stewardUseCase;
    }
}
