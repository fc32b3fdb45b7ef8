/*
 * Builds HouseBuildingPresenter for Dagger. get() takes the view and the use case from their
 * providers and constructs the presenter. It then runs the members injector on it, which calls
 * setPresenter so the view holds the new instance.
 */
package com.evritor.community.individuation.ehouse.present;

import com.evritor.community.interactor.UseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HouseBuildingPresenter_Factory implements Factory<HouseBuildingPresenter> {
  private final MembersInjector<HouseBuildingPresenter> houseBuildingPresenterMembersInjector;

  private final Provider<HouseBuildingContract.View> viewProvider;

  /**
   * Supplies the plain UseCase type, so the binding behind this provider decides which use case
   * the presenter runs.
   */
  private final Provider<UseCase> buildingUseCaseProvider;

  public HouseBuildingPresenter_Factory(
      MembersInjector<HouseBuildingPresenter> houseBuildingPresenterMembersInjector,
      Provider<HouseBuildingContract.View> viewProvider,
      Provider<UseCase> buildingUseCaseProvider) {
    // These null checks only run when assertions are enabled.
    assert houseBuildingPresenterMembersInjector != null;
    this.houseBuildingPresenterMembersInjector = houseBuildingPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert buildingUseCaseProvider != null;
    this.buildingUseCaseProvider = buildingUseCaseProvider;
  }

  @Override
  public HouseBuildingPresenter get() {
    // Returns a new presenter on each call, injected before it is returned.
    return MembersInjectors.injectMembers(
        houseBuildingPresenterMembersInjector,
        new HouseBuildingPresenter(viewProvider.get(), buildingUseCaseProvider.get()));
  }

  public static Factory<HouseBuildingPresenter> create(
      MembersInjector<HouseBuildingPresenter> houseBuildingPresenterMembersInjector,
      Provider<HouseBuildingContract.View> viewProvider,
      Provider<UseCase> buildingUseCaseProvider) {
    return new HouseBuildingPresenter_Factory(
        houseBuildingPresenterMembersInjector, viewProvider, buildingUseCaseProvider);
  }
}
