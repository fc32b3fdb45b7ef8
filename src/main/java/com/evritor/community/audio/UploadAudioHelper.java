/*
 * Builds two OkHttp interceptors for the HTTP clients: one appends the cached login token to each
 * request URL, the other forces cache use while the device is offline.
 */
package com.evritor.community.audio;

import android.text.TextUtils;

import com.evritor.community.app.MyApplication;
import com.evritor.community.models.LoginCacheUtil;
import com.evritor.community.utils.Utils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The interceptors the HTTP clients share.
 */
public class UploadAudioHelper {

    /** Adds the signed-in user's token to every request. */
    public static Interceptor getCommonParameterInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Read on every request, so a new login applies to the next call without
                // rebuilding the client.
                String token = LoginCacheUtil.getLoginInfo().getToken();
                if (TextUtils.isEmpty(token)) {
                    return chain.proceed(request);
                }
                // Appended, not replaced: a URL that already has a token gets a second one, e.g.
                // ?a=1 becomes ?a=1&token=...
                HttpUrl url = request.url().newBuilder()
                        .addQueryParameter("token", token)
                        .build();
                return chain.proceed(request.newBuilder().url(url).build());
            }
        };
    }

    /** Without a network, answers from the cache. */
    public static Interceptor getCacheInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                if (!Utils.isNetworkConnected(MyApplication.getInstance())) {
                    // With FORCE_CACHE and nothing cached, OkHttp answers 504 instead of going to
                    // the network.
                    request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
                }
                return chain.proceed(request);
            }
        };
    }
}
