/*
 * Exposes the project id held by the building module as a String provided by Dagger.
 */
package com.evritor.community.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HouseBuildingModule_ProvideProjectIdFactory implements Factory<String> {
  private final HouseBuildingModule module;

  public HouseBuildingModule_ProvideProjectIdFactory(HouseBuildingModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {  
    // A module built with a null project id throws a NullPointerException here with this message
    // instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideProjectId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(HouseBuildingModule module) {  
    return new HouseBuildingModule_ProvideProjectIdFactory(module);
  }
}
