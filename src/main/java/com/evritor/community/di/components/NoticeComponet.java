/*
 * Declares a per-activity graph over ApplicationComponent; inject fills the injected fields of an
 * existing NoticeListFragment instead of returning a new object.
 */
package com.evritor.community.di.components;

import com.evritor.community.di.PerActivity;
import com.evritor.community.di.modules.ActivityModule;
import com.evritor.community.di.modules.NoticeModule;
import com.evritor.community.notice.NoticeListFragment;

import dagger.Component;

/**
 * The notice screen's graph: the list fragment gets its presenter and adapter from here.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, NoticeModule.class})
public interface NoticeComponet {
    void inject(NoticeListFragment noticeListFragment);
}
