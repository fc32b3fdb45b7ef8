/*
 * Returns the project id String stored in HouseOwnerIdentityModule on every get() call.
 */
package com.evritor.community.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HouseOwnerIdentityModule_ProvideProjectIdFactory implements Factory<String> {
  private final HouseOwnerIdentityModule module;

  public HouseOwnerIdentityModule_ProvideProjectIdFactory(HouseOwnerIdentityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {  
    // A module built with a null projectId makes this call throw a NullPointerException with the
    // message shown.
    return Preconditions.checkNotNull(
        module.provideProjectId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(HouseOwnerIdentityModule module) {  
    // Static shortcut that returns a new factory for the given module.
    return new HouseOwnerIdentityModule_ProvideProjectIdFactory(module);
  }
}
