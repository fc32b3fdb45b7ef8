/*
 * Turns PaymentModule.providePaymentDetailsCase into a Factory. It holds the module and one
 * provider per dependency. On each get() it asks every provider for a value and hands the four
 * values to the module. A null return becomes a NullPointerException with the message shown, so
 * callers never receive null from this factory.
 */
package com.evritor.community.di.modules;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.rxcase.PaymentDetailsCase;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvidePaymentDetailsCaseFactory implements Factory<PaymentDetailsCase> {
  private final PaymentModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<Gson> gsonProvider;

  public PaymentModule_ProvidePaymentDetailsCaseFactory(PaymentModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RetrofitHelper> retrofitHelperProvider, Provider<Gson> gsonProvider) {  
    // Each assert fires only when assertions are enabled; with them off, a null argument is stored
    // and surfaces as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PaymentDetailsCase get() {  
    // Java evaluates the arguments left to right, so the thread executor, post-execution thread,
    // RetrofitHelper and Gson are requested in that order on every call.
    return Preconditions.checkNotNull(
        module.providePaymentDetailsCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), retrofitHelperProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaymentDetailsCase> create(PaymentModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RetrofitHelper> retrofitHelperProvider, Provider<Gson> gsonProvider) {  
    return new PaymentModule_ProvidePaymentDetailsCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, retrofitHelperProvider, gsonProvider);
  }
}
