/*
 * Binds the notice repository interface for Dagger. Each get fetches an implementation instance
 * from its provider and passes it through the application module's provide method, whose result is
 * what callers receive as NoticeRepository.
 */
package com.evritor.community.di.modules;

import com.evritor.community.repository.NoticeRepository;
import com.evritor.community.repository.NoticeRepositoryImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNoticeRepositoryFactory implements Factory<NoticeRepository> {
  private final ApplicationModule module;

  private final Provider<NoticeRepositoryImp> noticeRepositoryImpProvider;

  public ApplicationModule_ProvideNoticeRepositoryFactory(ApplicationModule module, Provider<NoticeRepositoryImp> noticeRepositoryImpProvider) {  
    assert module != null;
    this.module = module;
    assert noticeRepositoryImpProvider != null;
    this.noticeRepositoryImpProvider = noticeRepositoryImpProvider;
  }

  @Override
  public NoticeRepository get() {  
    // The implementation provider is queried on every call here, so whether callers share one
    // instance depends on how that provider was built.
    return Preconditions.checkNotNull(
        module.provideNoticeRepository(noticeRepositoryImpProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoticeRepository> create(ApplicationModule module, Provider<NoticeRepositoryImp> noticeRepositoryImpProvider) {  
    return new ApplicationModule_ProvideNoticeRepositoryFactory(module, noticeRepositoryImpProvider);
  }
}
