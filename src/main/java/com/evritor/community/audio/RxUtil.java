/*
 * Holds Rx operators shared by the HTTP clients; its one transformer turns a stream of server
 * envelopes into a stream of their payloads.
 */
package com.evritor.community.audio;

import com.evritor.community.individuation.ehouse.http.HttpResult;
import com.evritor.community.net.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

/**
 * Rx helpers of the HTTP clients.
 */
public class RxUtil {

    /**
     * Unwraps the server's envelope: a success code gives its data (nothing when there is none),
     * any other code fails with an ApiException carrying the code and the server's description.
     */
    public static <T> ObservableTransformer<HttpResult<T>, T> handleHttpResult() {
        return new ObservableTransformer<HttpResult<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<HttpResult<T>> upstream) {
                return upstream.flatMap(new Function<HttpResult<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(HttpResult<T> result) {
                        // Only the code "000" counts as success; any other, e.g. "500", ends the
                        // stream with an error carrying that code.
                        if (!"000".equals(result.getCode())) {
                            return Observable.error(new ApiException(result.getCode(), result.getDescribe()));
                        }
                        if (result.getData() == null) {
                            // A success without data completes with no item, so subscribers see
                            // onComplete but never onNext.
                            return Observable.empty();
                        }
                        return Observable.just(result.getData());
                    }
                });
            }
        };
    }
}
