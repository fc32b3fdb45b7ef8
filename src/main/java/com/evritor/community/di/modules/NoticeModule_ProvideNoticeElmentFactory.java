/*
 * Adapts NoticeModule.provideNoticeElment to a Factory. Each get() runs it again, so the project
 * id is read from CacheUtils anew on every call, and a null result raises NullPointerException.
 */
package com.evritor.community.di.modules;

import com.evritor.community.interactor.GetNoticeList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoticeModule_ProvideNoticeElmentFactory implements Factory<GetNoticeList.Params> {
  private final NoticeModule module;

  public NoticeModule_ProvideNoticeElmentFactory(NoticeModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public GetNoticeList.Params get() {  
    return Preconditions.checkNotNull(
        module.provideNoticeElment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that returns the same object as the constructor, typed as the Factory
   * interface.
   */
  public static Factory<GetNoticeList.Params> create(NoticeModule module) {  
    return new NoticeModule_ProvideNoticeElmentFactory(module);
  }
}
