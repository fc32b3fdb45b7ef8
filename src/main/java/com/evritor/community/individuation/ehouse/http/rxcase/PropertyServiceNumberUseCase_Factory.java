/*
 * A Dagger factory for PropertyServiceNumberUseCase. get() draws the executor, the post-execution
 * thread, the Retrofit helper and the project id from their providers, constructs the use case,
 * and passes it through the members injector before handing it out. Since only the providers are
 * kept, each get() builds an independent instance from values fetched at that call.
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
public final class PropertyServiceNumberUseCase_Factory implements Factory<PropertyServiceNumberUseCase> {
  /**
   * This injector finishes every instance produced here, after construction and before the
   * instance is returned.
   */
  private final MembersInjector<PropertyServiceNumberUseCase> propertyServiceNumberUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  /**
   * This provider supplies the String that becomes the use case's fixed project id.
   */
  private final Provider<String> projectIdProvider;

  public PropertyServiceNumberUseCase_Factory(
      MembersInjector<PropertyServiceNumberUseCase> propertyServiceNumberUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<String> projectIdProvider) {
    // These checks only guard when assertions are enabled; without them a null provider is
    // accepted here and only surfaces when get() dereferences it.
    assert propertyServiceNumberUseCaseMembersInjector != null;
    this.propertyServiceNumberUseCaseMembersInjector = propertyServiceNumberUseCaseMembersInjector;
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
  public PropertyServiceNumberUseCase get() {
    // The order of the constructor arguments matters, because two of them could not be told apart
    // if the types changed; the project id must stay last.
    return MembersInjectors.injectMembers(
        propertyServiceNumberUseCaseMembersInjector,
        new PropertyServiceNumberUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            retrofitHelperProvider.get(),
            projectIdProvider.get()));
  }
  /**
   * create only stores the five arguments; no provider is consulted until get() is called.
   */
  public static Factory<PropertyServiceNumberUseCase> create(
      MembersInjector<PropertyServiceNumberUseCase> propertyServiceNumberUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<String> projectIdProvider) {
    return new PropertyServiceNumberUseCase_Factory(
        propertyServiceNumberUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        retrofitHelperProvider,
        projectIdProvider);
  }
}
