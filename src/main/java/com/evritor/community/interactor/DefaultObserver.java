package com.evritor.community.interactor;

import io.reactivex.observers.DisposableObserver;

/**
 * An observer that does nothing by default; callers override what they need.
 */
public class DefaultObserver<T> extends DisposableObserver<T> {
    @Override
    public void onNext(T t) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
