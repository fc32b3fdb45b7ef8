/*
 * Builds NoticeMVPRecyclerViewAdapter instances through NoticeModule, pulling the Activity from
 * its provider on each get(). Every call yields a new adapter, since the module method constructs
 * one each time, and checkNotNull rejects a null result.
 */
package com.evritor.community.di.modules;

import android.app.Activity;

import com.evritor.community.adapter.NoticeMVPRecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NoticeModule_ProvideNoticeMVPRecyclerViewAdapterFactory implements Factory<NoticeMVPRecyclerViewAdapter> {
  private final NoticeModule module;
  private final Provider<Activity> activityProvider;

  public NoticeModule_ProvideNoticeMVPRecyclerViewAdapterFactory(NoticeModule module, Provider<Activity> activityProvider) {  
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public NoticeMVPRecyclerViewAdapter get() {  
    // The activity is fetched before the module method runs, so a failing Activity provider stops
    // the call before any adapter is created.
    return Preconditions.checkNotNull(
        module.provideNoticeMVPRecyclerViewAdapter(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoticeMVPRecyclerViewAdapter> create(NoticeModule module, Provider<Activity> activityProvider) {  
    return new NoticeModule_ProvideNoticeMVPRecyclerViewAdapterFactory(module, activityProvider);
  }
}
