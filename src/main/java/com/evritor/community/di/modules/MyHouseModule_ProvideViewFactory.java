package com.evritor.community.di.modules;

import com.evritor.community.individuation.ehouse.present.MyHouseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Adapts MyHouseModule.provideView to a Factory. The module is called on every get, and a null
 * view fails with NullPointerException.
 */
public final class MyHouseModule_ProvideViewFactory implements Factory<MyHouseContract.View> {
  private final MyHouseModule module;

  public MyHouseModule_ProvideViewFactory(MyHouseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MyHouseContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyHouseContract.View> create(MyHouseModule module) {
    return new MyHouseModule_ProvideViewFactory(module);
  }
}
