/*
 * Supplies a DeleteHouseMemberUseCase by taking a thread executor, a post-execution thread and a
 * RetrofitHelper from three providers and passing them to
 * HouseMembersModule.provideDeleteHouseMemberUseCase. The constructor or the static create method
 * stores the module and providers once. Each later get() call repeats the three provider lookups
 * and the module call, because nothing is cached here.
 */
package com.evritor.community.di.modules;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.rxcase.DeleteHouseMemberUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HouseMembersModule_ProvideDeleteHouseMemberUseCaseFactory
        implements Factory<DeleteHouseMemberUseCase> {
  private final HouseMembersModule module;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  /**
   * The asserts reject null arguments only when the JVM runs with assertions enabled. Otherwise a
   * null provider goes unnoticed until get() dereferences it and throws a NullPointerException.
   */
  public HouseMembersModule_ProvideDeleteHouseMemberUseCaseFactory(HouseMembersModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RetrofitHelper> retrofitHelperProvider) {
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
  public DeleteHouseMemberUseCase get() {  
    // Java evaluates arguments left to right, so the thread executor is requested first and the
    // RetrofitHelper last. If the module method returns null, checkNotNull throws a
    // NullPointerException with the message below rather than handing null to the caller.
    return Preconditions.checkNotNull(
        module.provideDeleteHouseMemberUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            retrofitHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the same object as the constructor but exposes it only as Factory, so callers depend on
   * the interface.
   */
  public static Factory<DeleteHouseMemberUseCase> create(HouseMembersModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new HouseMembersModule_ProvideDeleteHouseMemberUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, retrofitHelperProvider);
  }
}
