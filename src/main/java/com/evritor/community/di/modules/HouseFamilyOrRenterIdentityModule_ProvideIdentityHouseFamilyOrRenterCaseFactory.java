/*
 * Lets Dagger build the identity use case for family members or renters. Each get draws a value
 * from the thread-executor, post-execution-thread and HTTP-helper providers, in that order, and
 * passes them to the module, which adds its stored unit id and review type. A component obtains
 * this factory through the static create method, which only calls the constructor.
 */
package com.evritor.community.di.modules;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.rxcase.IdentityHouseFamilyOrRenterCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HouseFamilyOrRenterIdentityModule_ProvideIdentityHouseFamilyOrRenterCaseFactory implements Factory<IdentityHouseFamilyOrRenterCase> {
  private final HouseFamilyOrRenterIdentityModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  /**
   * Each null check is an assert, so it runs only when the JVM has assertions enabled; otherwise a
   * null module or provider is kept and fails on the first get call.
   */
  public HouseFamilyOrRenterIdentityModule_ProvideIdentityHouseFamilyOrRenterCaseFactory(HouseFamilyOrRenterIdentityModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RetrofitHelper> retrofitHelperProvider) {  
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
  public IdentityHouseFamilyOrRenterCase get() {  
    // A null use case from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideIdentityHouseFamilyOrRenterCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), retrofitHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IdentityHouseFamilyOrRenterCase> create(HouseFamilyOrRenterIdentityModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RetrofitHelper> retrofitHelperProvider) {  
    return new HouseFamilyOrRenterIdentityModule_ProvideIdentityHouseFamilyOrRenterCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, retrofitHelperProvider);
  }
}
