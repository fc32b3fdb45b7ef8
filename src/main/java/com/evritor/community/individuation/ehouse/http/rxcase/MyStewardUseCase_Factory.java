/*
 * A Dagger factory that builds a new MyStewardUseCase on every get(). It takes one value from each
 * of four providers, in constructor order, constructs the use case, and then runs the members
 * injector on it before returning it. The providers are stored rather than their values, so every
 * call asks them again and can receive fresh objects.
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
public final class MyStewardUseCase_Factory implements Factory<MyStewardUseCase> {
  /**
   * This injector is applied to every new instance before get() returns it, so no caller ever sees
   * a use case without its injected members.
   */
  private final MembersInjector<MyStewardUseCase> myStewardUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  /**
   * The project id arrives as a bare String, so the use case receives whatever String binding this
   * factory is given.
   */
  private final Provider<String> projectIdProvider;

  public MyStewardUseCase_Factory(
      MembersInjector<MyStewardUseCase> myStewardUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<String> projectIdProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // and only shows up as a failure at get().
    assert myStewardUseCaseMembersInjector != null;
    this.myStewardUseCaseMembersInjector = myStewardUseCaseMembersInjector;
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
  public MyStewardUseCase get() {
    // The arguments must keep the constructor's order: executor, post-execution thread, Retrofit
    // helper, then project id.
    return MembersInjectors.injectMembers(
        myStewardUseCaseMembersInjector,
        new MyStewardUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            retrofitHelperProvider.get(),
            projectIdProvider.get()));
  }
  /**
   * Use this static entry point instead of the constructor; it only wraps the five arguments, and
   * nothing is provided until get() is called.
   */
  public static Factory<MyStewardUseCase> create(
      MembersInjector<MyStewardUseCase> myStewardUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<String> projectIdProvider) {
    return new MyStewardUseCase_Factory(
        myStewardUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        retrofitHelperProvider,
        projectIdProvider);
  }
}
