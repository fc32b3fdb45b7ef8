/*
 * Builds NoticeRepositoryImp for Dagger: get pulls a NoticeDataStoreFactory from the held provider
 * and passes it to the constructor, so each get call returns a new repository, while create only
 * wraps the provider.
 */
package com.evritor.community.repository;

import com.evritor.community.repository.datasource.NoticeDataStoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticeRepositoryImp_Factory implements Factory<NoticeRepositoryImp> {
  private final Provider<NoticeDataStoreFactory> factoryProvider;

  public NoticeRepositoryImp_Factory(Provider<NoticeDataStoreFactory> factoryProvider) {
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public NoticeRepositoryImp get() {
    return new NoticeRepositoryImp(factoryProvider.get());
  }

  public static Factory<NoticeRepositoryImp> create(
      Provider<NoticeDataStoreFactory> factoryProvider) {
    return new NoticeRepositoryImp_Factory(factoryProvider);
  }
}
