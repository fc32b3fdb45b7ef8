/*
 * Supplies MyHouseListCase to the injector from three providers and a members injector. Each get
 * call builds a fresh instance from the current provider values and then runs member injection on
 * it. The use case takes no string input, so no String provider appears here. create simply wraps
 * the constructor.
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
public final class MyHouseListCase_Factory implements Factory<MyHouseListCase> {
  private final MembersInjector<MyHouseListCase> myHouseListCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public MyHouseListCase_Factory(
      MembersInjector<MyHouseListCase> myHouseListCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // These assertions catch null providers only when assertions are enabled; otherwise the
    // failure appears later in get.
    assert myHouseListCaseMembersInjector != null;
    this.myHouseListCaseMembersInjector = myHouseListCaseMembersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public MyHouseListCase get() {
    // Executor, post-execution thread and helper are fetched in constructor order. The members
    // injector finishes the new object before it is returned.
    return MembersInjectors.injectMembers(
        myHouseListCaseMembersInjector,
        new MyHouseListCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            retrofitHelperProvider.get()));
  }

  public static Factory<MyHouseListCase> create(
      MembersInjector<MyHouseListCase> myHouseListCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new MyHouseListCase_Factory(
        myHouseListCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        retrofitHelperProvider);
  }
}
