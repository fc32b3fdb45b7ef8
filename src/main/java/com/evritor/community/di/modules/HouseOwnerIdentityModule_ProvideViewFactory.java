package com.evritor.community.di.modules;

import com.evritor.community.individuation.ehouse.present.HouseOwnerIdentityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps HouseOwnerIdentityModule.provideView as a Factory for the contract's View. Each get calls
 * the module again, and a null return throws NullPointerException before any presenter can hold
 * it.
 */
public final class HouseOwnerIdentityModule_ProvideViewFactory implements Factory<HouseOwnerIdentityContract.View> {
  private final HouseOwnerIdentityModule module;

  public HouseOwnerIdentityModule_ProvideViewFactory(HouseOwnerIdentityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HouseOwnerIdentityContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HouseOwnerIdentityContract.View> create(HouseOwnerIdentityModule module) {
    return new HouseOwnerIdentityModule_ProvideViewFactory(module);
  }
}
