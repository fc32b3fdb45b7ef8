/*
 * Exposes a PropertyServiceNumberUseCase as the general UseCase. get() first obtains the concrete
 * case from its provider, then passes it through
 * HouseOwnerIdentityModule.providePropertyServiceNumberUseCase, which returns it unchanged.
 * Nothing is cached here, so any reuse of one instance depends on the provider supplied to the
 * constructor.
 */
package com.evritor.community.di.modules;

import com.evritor.community.individuation.ehouse.http.rxcase.PropertyServiceNumberUseCase;
import com.evritor.community.interactor.UseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HouseOwnerIdentityModule_ProvidePropertyServiceNumberUseCaseFactory
    implements Factory<UseCase> {
  private final HouseOwnerIdentityModule module;
  private final Provider<PropertyServiceNumberUseCase> propertyServiceNumberUseCaseProvider;

  public HouseOwnerIdentityModule_ProvidePropertyServiceNumberUseCaseFactory(
      HouseOwnerIdentityModule module,
      Provider<PropertyServiceNumberUseCase> propertyServiceNumberUseCaseProvider) {
    assert module != null;
    this.module = module;
    assert propertyServiceNumberUseCaseProvider != null;
    this.propertyServiceNumberUseCaseProvider = propertyServiceNumberUseCaseProvider;
  }

  @Override
  public UseCase get() {  
    // If the module call yields null, checkNotNull throws a NullPointerException with this message
    // instead of returning it.
    return Preconditions.checkNotNull(
        module.providePropertyServiceNumberUseCase(propertyServiceNumberUseCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCase> create(HouseOwnerIdentityModule module,
      Provider<PropertyServiceNumberUseCase> propertyServiceNumberUseCaseProvider) {
    // Equivalent to the constructor, typed as Factory.
    return new HouseOwnerIdentityModule_ProvidePropertyServiceNumberUseCaseFactory(
        module, propertyServiceNumberUseCaseProvider);
  }
}
