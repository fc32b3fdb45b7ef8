/*
 * Declares the app-wide graph built from ApplicationModule. Only the types listed here are visible
 * to components that depend on it; the screen components use it for the thread executor and
 * post-execution thread their use cases need.
 */
package com.evritor.community.di.components;

import android.content.Context;

import com.evritor.community.di.modules.ApplicationModule;
import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.repository.NoticeRepository;

import com.google.gson.Gson;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The application-wide graph; the screens' components depend on it for what it exposes here.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {
    Context context();

    ThreadExecutor threadExecutor();

    PostExecutionThread postExecutionThread();

    NoticeRepository noticeRepository();

    Gson gson();
}
