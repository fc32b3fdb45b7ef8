/*
 * Serves the String held by PaymentModule through Factory.get(). It throws NullPointerException if
 * the module was constructed with a null id, because the module returns that field unchanged.
 */
package com.evritor.community.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentModule_ProvideProjectIdFactory implements Factory<String> {
  private final PaymentModule module;

  public PaymentModule_ProvideProjectIdFactory(PaymentModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {  
    return Preconditions.checkNotNull(
        module.provideProjectId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(PaymentModule module) {  
    return new PaymentModule_ProvideProjectIdFactory(module);
  }
}
