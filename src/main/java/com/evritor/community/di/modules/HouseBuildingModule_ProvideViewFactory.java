package com.evritor.community.di.modules;

import com.evritor.community.individuation.ehouse.present.HouseBuildingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Turns HouseBuildingModule.provideView into a Factory. Every get calls the module again, so the
 * holder decides whether the view is shared, and a null return throws NullPointerException.
 */
public final class HouseBuildingModule_ProvideViewFactory implements Factory<HouseBuildingContract.View> {
  private final HouseBuildingModule module;

  public HouseBuildingModule_ProvideViewFactory(HouseBuildingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HouseBuildingContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HouseBuildingContract.View> create(HouseBuildingModule module) {
    return new HouseBuildingModule_ProvideViewFactory(module);
  }
}
