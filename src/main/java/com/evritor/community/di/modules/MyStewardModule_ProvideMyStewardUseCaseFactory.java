/*
 * Obtains a MyStewardUseCase from its provider and returns it as a UseCase through
 * MyStewardModule.provideMyStewardUseCase, which passes it back unchanged. Each get() call repeats
 * the lookup, with no caching here.
 */
package com.evritor.community.di.modules;

import com.evritor.community.individuation.ehouse.http.rxcase.MyStewardUseCase;
import com.evritor.community.interactor.UseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyStewardModule_ProvideMyStewardUseCaseFactory implements Factory<UseCase> {
  private final MyStewardModule module;
  private final Provider<MyStewardUseCase> myStewardUseCaseProvider;

  public MyStewardModule_ProvideMyStewardUseCaseFactory(MyStewardModule module,
      Provider<MyStewardUseCase> myStewardUseCaseProvider) {  
    // These checks run only with assertions enabled.
    assert module != null;
    this.module = module;
    assert myStewardUseCaseProvider != null;
    this.myStewardUseCaseProvider = myStewardUseCaseProvider;
  }

  @Override
  public UseCase get() {  
    // A null module result becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideMyStewardUseCase(myStewardUseCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCase> create(MyStewardModule module,
      Provider<MyStewardUseCase> myStewardUseCaseProvider) {
    return new MyStewardModule_ProvideMyStewardUseCaseFactory(module, myStewardUseCaseProvider);
  }
}
