/*
 * Lets Dagger obtain the add-member use case on demand. Each get pulls one value from each of the
 * three providers, in thread-executor, post-execution-thread, HTTP-helper order, and passes them
 * to the module's provide method. The static create method is how a component builds this factory,
 * and the constructor only stores its arguments.
 */
package com.evritor.community.di.modules;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.rxcase.AddHouseMemberUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddHouseMemberModule_ProvideAddHouseMemberUseCaseFactory implements Factory<AddHouseMemberUseCase> {
  private final AddHouseMemberModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  /**
   * Each null check is an assert, which runs only when the JVM has assertions enabled; with them
   * off, a null is stored and fails later inside get.
   */
  public AddHouseMemberModule_ProvideAddHouseMemberUseCaseFactory(AddHouseMemberModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RetrofitHelper> retrofitHelperProvider) {  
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
  public AddHouseMemberUseCase get() {  
    // A null result from the module throws a NullPointerException with this message instead of
    // being injected, because the provide method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideAddHouseMemberUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), retrofitHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddHouseMemberUseCase> create(AddHouseMemberModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RetrofitHelper> retrofitHelperProvider) {  
    return new AddHouseMemberModule_ProvideAddHouseMemberUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, retrofitHelperProvider);
  }
}
