/*
 * Every callback is empty, so an error or a completion ends the subscription silently unless a
 * subclass overrides that callback.
 */
package com.evritor.community.interactor;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer with empty callbacks; subclasses override only those they need.
 */
public class DefaultObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable exception) {
    }
}
