/*
 * Hands Dagger the house object that the add-member module was constructed with, read through the
 * module on each get call.
 */
package com.evritor.community.di.modules;

import com.evritor.community.individuation.ehouse.bean.HouseBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddHouseMemberModule_ProvideHouseBeanFactory implements Factory<HouseBean> {
  private final AddHouseMemberModule module;

  public AddHouseMemberModule_ProvideHouseBeanFactory(AddHouseMemberModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public HouseBean get() {  
    // If the module was given a null house, this throws a NullPointerException with the stated
    // message rather than injecting null.
    return Preconditions.checkNotNull(
        module.provideHouseBean(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HouseBean> create(AddHouseMemberModule module) {  
    return new AddHouseMemberModule_ProvideHouseBeanFactory(module);
  }
}
