/*
 * Obtains a MyHouseListCase from its provider and returns it as a UseCase via
 * MyHouseModule.provideHouseListCase. Each get() call repeats both steps without caching.
 */
package com.evritor.community.di.modules;

import com.evritor.community.individuation.ehouse.http.rxcase.MyHouseListCase;
import com.evritor.community.interactor.UseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyHouseModule_ProvideHouseListCaseFactory implements Factory<UseCase> {
  private final MyHouseModule module;
  private final Provider<MyHouseListCase> myHouseListCaseProvider;

  public MyHouseModule_ProvideHouseListCaseFactory(MyHouseModule module,
      Provider<MyHouseListCase> myHouseListCaseProvider) {
    assert module != null;
    this.module = module;
    assert myHouseListCaseProvider != null;
    this.myHouseListCaseProvider = myHouseListCaseProvider;
  }

  @Override
  public UseCase get() {  
    // A null result triggers a NullPointerException with this message rather than reaching the
    // caller.
    return Preconditions.checkNotNull(
        module.provideHouseListCase(myHouseListCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCase> create(MyHouseModule module,
      Provider<MyHouseListCase> myHouseListCaseProvider) {
    // Same as the constructor, typed as Factory.
    return new MyHouseModule_ProvideHouseListCaseFactory(module, myHouseListCaseProvider);
  }
}
