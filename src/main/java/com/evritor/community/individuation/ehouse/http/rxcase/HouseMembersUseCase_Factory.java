/*
 * Provides HouseMembersUseCase objects for injection. The constructor stores a members injector
 * and four providers: executor, post-execution thread, helper and unit id. get combines them into
 * a freshly constructed use case on every call without caching, so each instance receives the unit
 * id the String provider yields at that moment. The static create method only forwards its
 * arguments to the constructor.
 */
package com.evritor.community.individuation.ehouse.http.rxcase;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class HouseMembersUseCase_Factory implements Factory<HouseMembersUseCase> {
  private final MembersInjector<HouseMembersUseCase> houseMembersUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<String> unitIdProvider;

  public HouseMembersUseCase_Factory(
      MembersInjector<HouseMembersUseCase> houseMembersUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<String> unitIdProvider) {
    // These null checks take effect only with assertions enabled. Without them, a missing provider
    // is stored silently and fails later when get dereferences it.
    assert houseMembersUseCaseMembersInjector != null;
    this.houseMembersUseCaseMembersInjector = houseMembersUseCaseMembersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
    assert unitIdProvider != null;
    this.unitIdProvider = unitIdProvider;
  }

  @Override
  public HouseMembersUseCase get() {
    // Values are pulled from the providers in the same order as the use case's constructor
    // parameters. Member injection runs on the constructed instance, which is then returned.
    return MembersInjectors.injectMembers(
        houseMembersUseCaseMembersInjector,
        new HouseMembersUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            retrofitHelperProvider.get(),
            unitIdProvider.get()));
  }

  public static Factory<HouseMembersUseCase> create(
      MembersInjector<HouseMembersUseCase> houseMembersUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<String> unitIdProvider) {
    return new HouseMembersUseCase_Factory(
        houseMembersUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        retrofitHelperProvider,
        unitIdProvider);
  }
}
