/*
 * Builds an IdentityHouseOwnerUseCase by fetching a thread executor, a post-execution thread and a
 * RetrofitHelper from its providers and passing them to
 * HouseOwnerIdentityModule.provideIdentityHouseOwnerUseCase. That method adds the module's stored
 * unitId, so every case built through one module shares that id. get() caches nothing, and each
 * call produces a freshly constructed case.
 */
package com.evritor.community.di.modules;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.rxcase.IdentityHouseOwnerUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HouseOwnerIdentityModule_ProvideIdentityHouseOwnerUseCaseFactory
    implements Factory<IdentityHouseOwnerUseCase> {
  private final HouseOwnerIdentityModule module;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public HouseOwnerIdentityModule_ProvideIdentityHouseOwnerUseCaseFactory(HouseOwnerIdentityModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // Effective only with assertions enabled. Without them, a null argument is stored and fails on
    // the first get().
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
  public IdentityHouseOwnerUseCase get() {
    // Arguments are evaluated left to right, so the executor provider is called first. A null
    // module result becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideIdentityHouseOwnerUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            retrofitHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IdentityHouseOwnerUseCase> create(HouseOwnerIdentityModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // Static entry point that returns the same factory as the constructor, exposed through the
    // Factory interface.
    return new HouseOwnerIdentityModule_ProvideIdentityHouseOwnerUseCaseFactory(
        module, threadExecutorProvider, postExecutionThreadProvider, retrofitHelperProvider);
  }
}
