/*
 * Provides, as one injected singleton, the Scheduler on which use-case results are delivered.
 * getScheduler always returns the Android main-thread scheduler.
 */
package com.evritor.community.excutor;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The thread a use case hands its results back on: the Android main thread.
 */
@Singleton
public class PostExecutionThread {

    @Inject
    public PostExecutionThread() {
    }

    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
