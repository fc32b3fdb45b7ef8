/*
 * Supplies the unit id String from HouseMembersModule.provideUnitId on every get() call.
 */
package com.evritor.community.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HouseMembersModule_ProvideUnitIdFactory implements Factory<String> {
  private final HouseMembersModule module;

  public HouseMembersModule_ProvideUnitIdFactory(HouseMembersModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {  
    // If the module holds no id and returns null, a NullPointerException with this message is
    // thrown.
    return Preconditions.checkNotNull(
        module.provideUnitId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that returns a new factory bound to the given module.
   */
  public static Factory<String> create(HouseMembersModule module) {  
    return new HouseMembersModule_ProvideUnitIdFactory(module);
  }
}
