/*
 * Implements ApplicationComponent from a single required ApplicationModule. initialize wraps every
 * binding in DoubleCheck, so each object is created at most once per component and the same
 * instance is returned on every call. The notice chain runs the context and Gson into
 * NoticeDataStoreFactory, that into NoticeRepositoryImp, and that into the module method that
 * exposes it as NoticeRepository. Screen components reach the executor and post-execution thread
 * only through the getters below.
 */
package com.evritor.community.di.components;

import android.content.Context;

import com.evritor.community.di.modules.ApplicationModule;
import com.evritor.community.di.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.evritor.community.di.modules.ApplicationModule_ProvideGsonFactory;
import com.evritor.community.di.modules.ApplicationModule_ProvideNoticeRepositoryFactory;
import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.PostExecutionThread_Factory;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.excutor.ThreadExecutor_Factory;
import com.evritor.community.repository.NoticeRepository;
import com.evritor.community.repository.NoticeRepositoryImp;
import com.evritor.community.repository.NoticeRepositoryImp_Factory;
import com.evritor.community.repository.datasource.NoticeDataStoreFactory;
import com.evritor.community.repository.datasource.NoticeDataStoreFactory_Factory;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideApplicationContextProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<NoticeDataStoreFactory> noticeDataStoreFactoryProvider;

  private Provider<NoticeRepositoryImp> noticeRepositoryImpProvider;

  private Provider<NoticeRepository> provideNoticeRepositoryProvider;

  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Built lazily: none of these objects exists until a getter or a dependent provider first asks
    // for it.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));

    // The thread executor and post-execution thread come from their own injectable constructors,
    // not from ApplicationModule.
    this.threadExecutorProvider = DoubleCheck.provider(ThreadExecutor_Factory.create());

    this.postExecutionThreadProvider = DoubleCheck.provider(PostExecutionThread_Factory.create());

    this.provideGsonProvider =
        DoubleCheck.provider(ApplicationModule_ProvideGsonFactory.create(builder.applicationModule));

    // Order matters: the context and Gson providers must be assigned above, because create
    // receives their current values.
    this.noticeDataStoreFactoryProvider =
        DoubleCheck.provider(
            NoticeDataStoreFactory_Factory.create(
                provideApplicationContextProvider, provideGsonProvider));

    this.noticeRepositoryImpProvider =
        DoubleCheck.provider(NoticeRepositoryImp_Factory.create(noticeDataStoreFactoryProvider));

    // Caches what the module returns from the cached Imp, so noticeRepository always yields the
    // same object.
    this.provideNoticeRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideNoticeRepositoryFactory.create(
                builder.applicationModule, noticeRepositoryImpProvider));
  }

  @Override
  public Context context() {
    // The first call creates the context through the module; later calls return that same
    // instance.
    return provideApplicationContextProvider.get();
  }

  @Override
  public ThreadExecutor threadExecutor() {
    return threadExecutorProvider.get();
  }

  @Override
  public PostExecutionThread postExecutionThread() {
    return postExecutionThreadProvider.get();
  }

  @Override
  public NoticeRepository noticeRepository() {
    return provideNoticeRepositoryProvider.get();
  }

  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    /**
     * Only the module is required; without it build throws IllegalStateException before any
     * provider is made.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module fails here with NullPointerException rather than at build.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
