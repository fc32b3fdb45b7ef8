/*
 * Builds a NoticeListPresenter from two providers, asking each for a fresh value on every get, so
 * every call yields a new presenter.
 */
package com.evritor.community.mvp.presenters;

import com.evritor.community.interactor.GetNoticeList;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticeListPresenter_Factory implements Factory<NoticeListPresenter> {
  private final Provider<GetNoticeList> getNoticeListProvider;

  private final Provider<GetNoticeList.Params> paramsProvider;

  public NoticeListPresenter_Factory(
      Provider<GetNoticeList> getNoticeListProvider, Provider<GetNoticeList.Params> paramsProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider fails
    // later, with a NullPointerException in get.
    assert getNoticeListProvider != null;
    this.getNoticeListProvider = getNoticeListProvider;
    assert paramsProvider != null;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public NoticeListPresenter get() {
    return new NoticeListPresenter(getNoticeListProvider.get(), paramsProvider.get());
  }

  public static Factory<NoticeListPresenter> create(
      Provider<GetNoticeList> getNoticeListProvider, Provider<GetNoticeList.Params> paramsProvider) {
    return new NoticeListPresenter_Factory(getNoticeListProvider, paramsProvider);
  }
}
