/*
 * Subclasses supply only the observable; execute adds the threading and keeps each subscription in
 * one CompositeDisposable, which dispose() clears.
 */
package com.evritor.community.interactor;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * One piece of work: its observable is built from the params, runs on the thread executor and
 * reports to the observer on the post execution thread. dispose() stops every run started by
 * execute.
 *
 * @param <T>      what the work emits
 * @param <Params> what the work is built from
 */
public abstract class UseCase<T, Params> {
    private final ThreadExecutor mThreadExecutor;
    private final PostExecutionThread mPostExecutionThread;
    private final CompositeDisposable mDisposables;

    protected UseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        mThreadExecutor = threadExecutor;
        mPostExecutionThread = postExecutionThread;
        mDisposables = new CompositeDisposable();
    }

    protected abstract Observable<T> buildUseCaseObservable(Params params);

    public void execute(DisposableObserver<T> observer, Params params) {
        // subscribeOn puts the building and the emissions on the executor, and observeOn then
        // delivers every callback on the post execution scheduler.
        Observable<T> observable = buildUseCaseObservable(params)
                .subscribeOn(Schedulers.from(mThreadExecutor))
                .observeOn(mPostExecutionThread.getScheduler());
        // subscribeWith returns the observer itself, which is the Disposable that is kept; several
        // runs can sit in the composite at once.
        mDisposables.add(observable.subscribeWith(observer));
    }

    public void dispose() {
        // A disposed CompositeDisposable stays disposed and disposes anything added to it later,
        // so an execute after dispose() cancels the new run at once.
        if (!mDisposables.isDisposed()) {
            mDisposables.dispose();
        }
    }
}
