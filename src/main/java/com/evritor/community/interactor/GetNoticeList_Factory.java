/*
 * Supplies GetNoticeList instances for Dagger. It stores four providers, and each get call draws a
 * value from the three constructor providers, builds a new GetNoticeList and passes it through the
 * members injector before returning it. Nothing is cached, so every call yields a separate object.
 */
package com.evritor.community.interactor;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.repository.NoticeRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetNoticeList_Factory implements Factory<GetNoticeList> {
  private final MembersInjector<GetNoticeList> getNoticeListMembersInjector;

  private final Provider<NoticeRepository> noticeRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetNoticeList_Factory(
      MembersInjector<GetNoticeList> getNoticeListMembersInjector,
      Provider<NoticeRepository> noticeRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These are Java asserts, checked only with assertions enabled; otherwise a null provider
    // surfaces as a NullPointerException on the first get.
    assert getNoticeListMembersInjector != null;
    this.getNoticeListMembersInjector = getNoticeListMembersInjector;
    assert noticeRepositoryProvider != null;
    this.noticeRepositoryProvider = noticeRepositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetNoticeList get() {
    // Java evaluates arguments left to right, so the repository provider is asked before the two
    // executor providers.
    return MembersInjectors.injectMembers(
        getNoticeListMembersInjector,
        new GetNoticeList(
            noticeRepositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get()));
  }

  /**
   * Static shortcut that forwards its four arguments to the constructor unchanged.
   */
  public static Factory<GetNoticeList> create(
      MembersInjector<GetNoticeList> getNoticeListMembersInjector,
      Provider<NoticeRepository> noticeRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetNoticeList_Factory(
        getNoticeListMembersInjector,
        noticeRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
