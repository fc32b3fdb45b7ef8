package com.evritor.community.di.modules;

import com.evritor.community.individuation.ehouse.present.HouseFamilyOrRenterIdentityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Turns HouseFamilyOrRenterIdentityModule.provideView into a Factory for the contract's View.
 * Nothing is cached, since every get calls the module again, and a null view fails immediately
 * with NullPointerException instead of reaching the presenter.
 */
public final class HouseFamilyOrRenterIdentityModule_ProvideViewFactory implements Factory<HouseFamilyOrRenterIdentityContract.View> {
  private final HouseFamilyOrRenterIdentityModule module;

  public HouseFamilyOrRenterIdentityModule_ProvideViewFactory(HouseFamilyOrRenterIdentityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HouseFamilyOrRenterIdentityContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HouseFamilyOrRenterIdentityContract.View> create(HouseFamilyOrRenterIdentityModule module) {
    return new HouseFamilyOrRenterIdentityModule_ProvideViewFactory(module);
  }
}
