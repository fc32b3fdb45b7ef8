package com.evritor.community.di.modules;

import com.evritor.community.individuation.ehouse.present.HouseMembersContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps HouseMembersModule.provideView as a Factory. Each get asks the module anew, and a null
 * view throws NullPointerException carrying the message below.
 */
public final class HouseMembersModule_ProvideViewFactory implements Factory<HouseMembersContract.View> {
  private final HouseMembersModule module;

  public HouseMembersModule_ProvideViewFactory(HouseMembersModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HouseMembersContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HouseMembersContract.View> create(HouseMembersModule module) {
    return new HouseMembersModule_ProvideViewFactory(module);
  }
}
