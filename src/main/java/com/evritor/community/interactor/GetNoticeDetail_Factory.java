/*
 * Supplies GetNoticeDetail instances for Dagger. Five providers are stored at construction. Each
 * get call asks every provider for a value, builds a new GetNoticeDetail from the four constructor
 * arguments, then runs the members injector on it before returning it. Nothing is cached here, so
 * two get calls return two distinct objects.
 */
package com.evritor.community.interactor;

import com.evritor.community.data.RetNotice;
import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.repository.NoticeRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetNoticeDetail_Factory implements Factory<GetNoticeDetail> {
  private final MembersInjector<GetNoticeDetail> getNoticeDetailMembersInjector;

  private final Provider<RetNotice.NoticeInfo> noticeInfoProvider;

  private final Provider<NoticeRepository> noticeRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetNoticeDetail_Factory(
      MembersInjector<GetNoticeDetail> getNoticeDetailMembersInjector,
      Provider<RetNotice.NoticeInfo> noticeInfoProvider,
      Provider<NoticeRepository> noticeRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These null checks are Java assert statements and run only when assertions are enabled, for
    // example with -ea; otherwise a null provider shows up as a NullPointerException on the first
    // get.
    assert getNoticeDetailMembersInjector != null;
    this.getNoticeDetailMembersInjector = getNoticeDetailMembersInjector;
    assert noticeInfoProvider != null;
    this.noticeInfoProvider = noticeInfoProvider;
    assert noticeRepositoryProvider != null;
    this.noticeRepositoryProvider = noticeRepositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetNoticeDetail get() {
    // injectMembers returns the same instance it was given, so the caller receives the object
    // after member injection has run on it.
    return MembersInjectors.injectMembers(
        getNoticeDetailMembersInjector,
        new GetNoticeDetail(
            noticeInfoProvider.get(),
            noticeRepositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get()));
  }

  /**
   * Static entry point that returns the factory typed as Factory and takes the same arguments, in
   * the same order, as the constructor.
   */
  public static Factory<GetNoticeDetail> create(
      MembersInjector<GetNoticeDetail> getNoticeDetailMembersInjector,
      Provider<RetNotice.NoticeInfo> noticeInfoProvider,
      Provider<NoticeRepository> noticeRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetNoticeDetail_Factory(
        getNoticeDetailMembersInjector,
        noticeInfoProvider,
        noticeRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
