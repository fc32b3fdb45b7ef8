/*
 * Exposes the house identity flag from its module to Dagger as a Boolean, boxing the module's
 * primitive result on each get call.
 */
package com.evritor.community.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HouseIdentityModule_ProvideIsHouseIdentityFactory implements Factory<Boolean> {
  private final HouseIdentityModule module;

  public HouseIdentityModule_ProvideIsHouseIdentityFactory(HouseIdentityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {  
    // The value is an autoboxed primitive, which can never be null, so this check always passes.
    return Preconditions.checkNotNull(
        module.provideIsHouseIdentity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(HouseIdentityModule module) {  
    return new HouseIdentityModule_ProvideIsHouseIdentityFactory(module);
  }
}
