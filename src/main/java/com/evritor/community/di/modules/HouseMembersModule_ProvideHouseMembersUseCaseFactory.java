/*
 * Exposes a HouseMembersUseCase under the general UseCase type. get() asks the provider for the
 * concrete use case, passes it through HouseMembersModule.provideHouseMembersUseCase and returns
 * the result as a UseCase. Nothing is cached, so each get() repeats both steps.
 */
package com.evritor.community.di.modules;

import com.evritor.community.individuation.ehouse.http.rxcase.HouseMembersUseCase;
import com.evritor.community.interactor.UseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HouseMembersModule_ProvideHouseMembersUseCaseFactory
    implements Factory<UseCase> {
  private final HouseMembersModule module;
  private final Provider<HouseMembersUseCase> houseMembersUseCaseProvider;

  public HouseMembersModule_ProvideHouseMembersUseCaseFactory(HouseMembersModule module,
      Provider<HouseMembersUseCase> houseMembersUseCaseProvider) {
    assert module != null;
    this.module = module;
    assert houseMembersUseCaseProvider != null;
    this.houseMembersUseCaseProvider = houseMembersUseCaseProvider;
  }

  @Override
  public UseCase get() {
    // A null result from the module method becomes a NullPointerException carrying the message
    // below, so callers never receive null from this factory.
    return Preconditions.checkNotNull(
        module.provideHouseMembersUseCase(houseMembersUseCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCase> create(HouseMembersModule module,
      Provider<HouseMembersUseCase> houseMembersUseCaseProvider) {
    return new HouseMembersModule_ProvideHouseMembersUseCaseFactory(
        module, houseMembersUseCaseProvider);
  }
}
