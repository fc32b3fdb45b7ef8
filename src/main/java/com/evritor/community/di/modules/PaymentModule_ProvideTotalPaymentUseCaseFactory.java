/*
 * Adapts PaymentModule.provideTotalPaymentUseCase to a Factory that takes the thread executor,
 * post-execution thread and RetrofitHelper from their providers on each get(). Unlike the payment
 * details factory it needs no Gson provider. The id the use case receives comes from the module
 * field, not from any provider here. Each call builds a new TotalPaymentUseCase, and a null result
 * raises NullPointerException.
 */
package com.evritor.community.di.modules;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.rxcase.TotalPaymentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvideTotalPaymentUseCaseFactory implements Factory<TotalPaymentUseCase> {
  private final PaymentModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public PaymentModule_ProvideTotalPaymentUseCaseFactory(PaymentModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RetrofitHelper> retrofitHelperProvider) {  
    // Asserts are checked only when assertions are enabled; otherwise null providers are caught
    // later, at the first get().
    assert module != null;
    this.module = module;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public TotalPaymentUseCase get() {  
    // Arguments are evaluated left to right, so the providers are queried in declaration order on
    // each call.
    return Preconditions.checkNotNull(
        module.provideTotalPaymentUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), retrofitHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TotalPaymentUseCase> create(PaymentModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RetrofitHelper> retrofitHelperProvider) {  
    return new PaymentModule_ProvideTotalPaymentUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, retrofitHelperProvider);
  }
}
