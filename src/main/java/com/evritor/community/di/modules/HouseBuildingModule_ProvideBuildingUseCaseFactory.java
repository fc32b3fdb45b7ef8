/*
 * Gives Dagger the building use case as a UseCase. Each get obtains a HouseBuildingUseCase from
 * its provider and passes it through the module, which returns it unchanged under the base type.
 */
package com.evritor.community.di.modules;

import com.evritor.community.individuation.ehouse.http.rxcase.HouseBuildingUseCase;
import com.evritor.community.interactor.UseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HouseBuildingModule_ProvideBuildingUseCaseFactory implements Factory<UseCase> {
  private final HouseBuildingModule module;

  private final Provider<HouseBuildingUseCase> houseBuildingUseCaseProvider;

  /**
   * The asserts reject null arguments only when JVM assertions are enabled.
   */
  public HouseBuildingModule_ProvideBuildingUseCaseFactory(HouseBuildingModule module, Provider<HouseBuildingUseCase> houseBuildingUseCaseProvider) {  
    assert module != null;
    this.module = module;
    assert houseBuildingUseCaseProvider != null;
    this.houseBuildingUseCaseProvider = houseBuildingUseCaseProvider;
  }

  @Override
  public UseCase get() {  
    // The provider is asked on every get, and a null result fails here with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideBuildingUseCase(houseBuildingUseCaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCase> create(HouseBuildingModule module, Provider<HouseBuildingUseCase> houseBuildingUseCaseProvider) {  
    return new HouseBuildingModule_ProvideBuildingUseCaseFactory(module, houseBuildingUseCaseProvider);
  }
}
