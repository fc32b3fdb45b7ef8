/*
 * Adapts AddHouseMemberModule.provideView to a Factory. Get asks the module every time, so any
 * caching is left to whoever holds this factory, and a null view fails at once with
 * NullPointerException.
 */
package com.evritor.community.di.modules;

import com.evritor.community.individuation.ehouse.present.AddHouseMemberContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddHouseMemberModule_ProvideViewFactory implements Factory<AddHouseMemberContract.View> {
  private final AddHouseMemberModule module;

  public AddHouseMemberModule_ProvideViewFactory(AddHouseMemberModule module) {
    // The assert only runs when assertions are enabled; without them a null module surfaces as a
    // NullPointerException on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public AddHouseMemberContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddHouseMemberContract.View> create(AddHouseMemberModule module) {
    return new AddHouseMemberModule_ProvideViewFactory(module);
  }
}
