/*
 * Wraps a NoticeModule as a Factory for notice detail parameters. Every get() calls
 * provideNoticeDetailsElement again, and a null result becomes a NullPointerException carrying the
 * message shown.
 */
package com.evritor.community.di.modules;

import com.evritor.community.interactor.GetNoticeDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoticeModule_ProvideNoticeDetailsElementFactory implements Factory<GetNoticeDetail.Params> {
  private final NoticeModule module;

  public NoticeModule_ProvideNoticeDetailsElementFactory(NoticeModule module) {  
    // The assert runs only when assertions are enabled; otherwise a null module is stored and
    // fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public GetNoticeDetail.Params get() {  
    return Preconditions.checkNotNull(
        module.provideNoticeDetailsElement(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetNoticeDetail.Params> create(NoticeModule module) {  
    return new NoticeModule_ProvideNoticeDetailsElementFactory(module);
  }
}
