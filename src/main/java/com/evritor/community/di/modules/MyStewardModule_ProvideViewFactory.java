package com.evritor.community.di.modules;

import com.evritor.community.individuation.ehouse.present.MyStewardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Adapts MyStewardModule.provideView to a Factory. The module is asked anew on each get, and a
 * null answer throws NullPointerException with this message.
 */
public final class MyStewardModule_ProvideViewFactory implements Factory<MyStewardContract.View> {
  private final MyStewardModule module;

  public MyStewardModule_ProvideViewFactory(MyStewardModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MyStewardContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyStewardContract.View> create(MyStewardModule module) {
    return new MyStewardModule_ProvideViewFactory(module);
  }
}
