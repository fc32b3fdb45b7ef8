/*
 * Supplies NoticeDataStoreFactory instances to Dagger by pulling a Context and a Gson from two
 * providers on each get and passing them to the constructor, while create only wraps the
 * providers.
 */
package com.evritor.community.repository.datasource;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticeDataStoreFactory_Factory implements Factory<NoticeDataStoreFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public NoticeDataStoreFactory_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    // These asserts fire only when Java assertions are enabled; the NoticeDataStoreFactory
    // constructor separately rejects a null context.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NoticeDataStoreFactory get() {
    return new NoticeDataStoreFactory(contextProvider.get(), gsonProvider.get());
  }

  public static Factory<NoticeDataStoreFactory> create(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new NoticeDataStoreFactory_Factory(contextProvider, gsonProvider);
  }
}
