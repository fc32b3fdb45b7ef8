/*
 * Supplies bindings that last as long as the application. The Application itself serves as the
 * Context, one Gson is created, and NoticeRepository is bound to the NoticeRepositoryImp instance
 * the graph builds and passes in.
 */
package com.evritor.community.di.modules;

import android.app.Application;
import android.content.Context;

import com.evritor.community.repository.NoticeRepository;
import com.evritor.community.repository.NoticeRepositoryImp;
import com.google.gson.Gson;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * What lives as long as the application: its context, the Gson and the notice repository.
 */
@dagger.Module
public class ApplicationModule {
    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context provideApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }

    /**
     * Consumers ask for the NoticeRepository interface; the Singleton scope keeps one repository
     * instance for the whole application.
     */
    @Provides
    @Singleton
    NoticeRepository provideNoticeRepository(NoticeRepositoryImp noticeRepositoryImp) {
        return noticeRepositoryImp;
    }
}
