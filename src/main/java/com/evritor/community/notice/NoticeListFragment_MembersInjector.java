/*
 * Dagger members injector that fills NoticeListFragment's two @Inject fields, the presenter and
 * the adapter, from the providers it is given. injectMembers sets both fields in one call and
 * rejects a null fragment, while the two static helpers each set one field. Every call takes a new
 * value from provider.get(); whether that value is a shared instance depends on the provider's
 * binding.
 */
package com.evritor.community.notice;

import com.evritor.community.adapter.NoticeMVPRecyclerViewAdapter;
import com.evritor.community.mvp.presenters.NoticeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeListFragment_MembersInjector implements MembersInjector<NoticeListFragment> {
  private final Provider<NoticeListPresenter> noticeListPresenterProvider;

  private final Provider<NoticeMVPRecyclerViewAdapter> mAdapterProvider;

  public NoticeListFragment_MembersInjector(
      Provider<NoticeListPresenter> noticeListPresenterProvider,
      Provider<NoticeMVPRecyclerViewAdapter> mAdapterProvider) {
    // Java assert, so the non-null check only runs when assertions are enabled; with them off a
    // null provider fails later, at injection.
    assert noticeListPresenterProvider != null;
    this.noticeListPresenterProvider = noticeListPresenterProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<NoticeListFragment> create(
      Provider<NoticeListPresenter> noticeListPresenterProvider,
      Provider<NoticeMVPRecyclerViewAdapter> mAdapterProvider) {
    return new NoticeListFragment_MembersInjector(noticeListPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(NoticeListFragment instance) {
    if (instance == null) {
      // A null fragment is rejected at once, before either provider is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The two fields are filled in declaration order, each from its own provider.
    instance.noticeListPresenter = noticeListPresenterProvider.get();
    instance.mAdapter = mAdapterProvider.get();
  }

  public static void injectNoticeListPresenter(
      NoticeListFragment instance, Provider<NoticeListPresenter> noticeListPresenterProvider) {
    instance.noticeListPresenter = noticeListPresenterProvider.get();
  }

  public static void injectMAdapter(
      NoticeListFragment instance, Provider<NoticeMVPRecyclerViewAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }
}
