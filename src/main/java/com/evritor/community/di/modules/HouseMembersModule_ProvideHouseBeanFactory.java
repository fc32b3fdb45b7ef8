/*
 * Returns the HouseBean held by HouseMembersModule, calling provideHouseBean again on every get()
 * call with no caching.
 */
package com.evritor.community.di.modules;

import com.evritor.community.individuation.ehouse.bean.HouseBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HouseMembersModule_ProvideHouseBeanFactory implements Factory<HouseBean> {
  private final HouseMembersModule module;

  public HouseMembersModule_ProvideHouseBeanFactory(HouseMembersModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public HouseBean get() {  
    // If the module yields null, a NullPointerException with the message below is thrown instead.
    return Preconditions.checkNotNull(
        module.provideHouseBean(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HouseBean> create(HouseMembersModule module) {  
    return new HouseMembersModule_ProvideHouseBeanFactory(module);
  }
}
