/*
 * Builds a HouseIdentityConfirmAuthCodeCase by fetching a thread executor, a post-execution thread
 * and a RetrofitHelper from its providers and passing them to
 * HouseOwnerIdentityModule.provideConfirmAuthCodeCase. That module method constructs a new case on
 * every call. Because get() keeps no instance, repeated calls yield distinct objects unless
 * something holding this factory stores the first one.
 */
package com.evritor.community.di.modules;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.rxcase.HouseIdentityConfirmAuthCodeCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HouseOwnerIdentityModule_ProvideConfirmAuthCodeCaseFactory
    implements Factory<HouseIdentityConfirmAuthCodeCase> {
  private final HouseOwnerIdentityModule module;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public HouseOwnerIdentityModule_ProvideConfirmAuthCodeCaseFactory(HouseOwnerIdentityModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // These null checks run only when assertions are enabled. Otherwise a null provider fails
    // later, when get() calls it.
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
  public HouseIdentityConfirmAuthCodeCase get() {
    // The providers are asked in argument order: executor, then post-execution thread, then
    // RetrofitHelper. A null module result is turned into a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideConfirmAuthCodeCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            retrofitHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HouseIdentityConfirmAuthCodeCase> create(HouseOwnerIdentityModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // Same as calling the constructor, but typed as Factory.
    return new HouseOwnerIdentityModule_ProvideConfirmAuthCodeCaseFactory(
        module, threadExecutorProvider, postExecutionThreadProvider, retrofitHelperProvider);
  }
}
