/*
 * Lets Dagger build the bill-details use case. Each get asks the thread-executor,
 * post-execution-thread and HTTP-helper providers for a value, in that order, and hands them to
 * the bill-details module, whose stored unit code, status and month complete the call. The create
 * method is how a component obtains this factory.
 */
package com.evritor.community.di.modules;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.rxcase.BillDetailsCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillDetailsModule_ProvideBillDetailsCaseFactory implements Factory<BillDetailsCase> {
  private final BillDetailsModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  /**
   * The asserts guard against null arguments only when assertions are enabled in the JVM; with
   * them off, a null provider is stored and fails inside get instead.
   */
  public BillDetailsModule_ProvideBillDetailsCaseFactory(BillDetailsModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RetrofitHelper> retrofitHelperProvider) {  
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
  public BillDetailsCase get() {  
    // A null from the module becomes a NullPointerException with this message, because the provide
    // method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideBillDetailsCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), retrofitHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BillDetailsCase> create(BillDetailsModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RetrofitHelper> retrofitHelperProvider) {  
    return new BillDetailsModule_ProvideBillDetailsCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, retrofitHelperProvider);
  }
}
