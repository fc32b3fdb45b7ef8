package com.evritor.community.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns MyStewardModule's project id on every get() call.
 */
public final class MyStewardModule_ProvideProjectIdFactory implements Factory<String> {
  private final MyStewardModule module;

  public MyStewardModule_ProvideProjectIdFactory(MyStewardModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {  
    // If the module was constructed with a null projectId, this throws a NullPointerException with
    // the message shown.
    return Preconditions.checkNotNull(
        module.provideProjectId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(MyStewardModule module) {  
    return new MyStewardModule_ProvideProjectIdFactory(module);
  }
}
