/*
 * Runs use-case work on one injected application-wide thread pool, and execute hands each Runnable
 * straight to it. The pool keeps 3 core threads. Its queue has no bound, so once those are busy
 * extra tasks wait in the queue, and the pool never grows toward its maximum of 5. The 10-second
 * keep-alive therefore never retires a thread.
 */
package com.evritor.community.excutor;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The background pool a use case does its work on, one for the whole application.
 */
@Singleton
public class ThreadExecutor implements Executor {
    private final ThreadPoolExecutor mThreadPoolExecutor;

    @Inject
    public ThreadExecutor() {
        mThreadPoolExecutor = new ThreadPoolExecutor(3, 5, 10, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
    }

    @Override
    public void execute(Runnable runnable) {
        mThreadPoolExecutor.execute(runnable);
    }
}
