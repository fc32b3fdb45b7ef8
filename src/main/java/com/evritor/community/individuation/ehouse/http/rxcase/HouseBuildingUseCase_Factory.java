/*
 * Supplies HouseBuildingUseCase instances to the injector. It holds one provider per constructor
 * argument plus a members injector. Each get call asks every provider for a value, constructs a
 * new use case and then passes it to the members injector. Nothing is cached here, so two get
 * calls return two distinct objects, each carrying whatever project id the String provider returns
 * at that moment. create is a static shorthand for the constructor with the same arguments.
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
public final class HouseBuildingUseCase_Factory implements Factory<HouseBuildingUseCase> {
  private final MembersInjector<HouseBuildingUseCase> houseBuildingUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<String> projectIdProvider;

  public HouseBuildingUseCase_Factory(
      MembersInjector<HouseBuildingUseCase> houseBuildingUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<String> projectIdProvider) {
    // Each assert rejects a null dependency only when the JVM runs with assertions enabled.
    // Otherwise a null is stored and shows up later as a NullPointerException inside get.
    assert houseBuildingUseCaseMembersInjector != null;
    this.houseBuildingUseCaseMembersInjector = houseBuildingUseCaseMembersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
    assert projectIdProvider != null;
    this.projectIdProvider = projectIdProvider;
  }

  @Override
  public HouseBuildingUseCase get() {
    // Providers are queried in constructor-parameter order: executor, post-execution thread,
    // helper, then project id. The members injector receives the finished object, so constructor
    // injection happens before member injection.
    return MembersInjectors.injectMembers(
        houseBuildingUseCaseMembersInjector,
        new HouseBuildingUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            retrofitHelperProvider.get(),
            projectIdProvider.get()));
  }

  public static Factory<HouseBuildingUseCase> create(
      MembersInjector<HouseBuildingUseCase> houseBuildingUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<String> projectIdProvider) {
    return new HouseBuildingUseCase_Factory(
        houseBuildingUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        retrofitHelperProvider,
        projectIdProvider);
  }
}
