/*
 * Dagger factory singleton for RetrofitHelper; get() constructs a new helper, rebuilding its
 * static clients, each call.
 */
package com.evritor.community.individuation.ehouse.http;

import dagger.internal.Factory;

public enum RetrofitHelper_Factory implements Factory<RetrofitHelper> {

    INSTANCE;

    @Override
    public RetrofitHelper get() {
        return new RetrofitHelper();
    }

    public static Factory<RetrofitHelper> create() {
        return INSTANCE;
    }
}
