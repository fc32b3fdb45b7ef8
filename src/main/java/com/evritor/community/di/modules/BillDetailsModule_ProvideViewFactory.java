package com.evritor.community.di.modules;

import com.evritor.community.individuation.ehouse.present.BillDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Adapts BillDetailsModule.provideView to a Factory. There is no caching here: the module is asked
 * on every get, and a null view throws NullPointerException carrying this message.
 */
public final class BillDetailsModule_ProvideViewFactory implements Factory<BillDetailsContract.View> {
  private final BillDetailsModule module;

  public BillDetailsModule_ProvideViewFactory(BillDetailsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BillDetailsContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BillDetailsContract.View> create(BillDetailsModule module) {
    return new BillDetailsModule_ProvideViewFactory(module);
  }
}
