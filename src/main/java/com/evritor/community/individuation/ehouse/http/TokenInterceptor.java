/*
 * Inspects each response on a client; when the JSON body's code field is 10000, it logs in again
 * synchronously and sends the request once more with the new token as a query parameter.
 * getNewToken builds its own OkHttp client and Retrofit on the HTTPS login host, sharing
 * RetrofitHelper's disk cache. It reads the stored account credentials, saves the returned
 * UserBean through CacheUtils and reads the token back. Bodies that are empty, are not JSON or
 * carry any other code pass through unchanged.
 */
package com.evritor.community.individuation.ehouse.http;

import android.text.TextUtils;

import com.evritor.community.app.MyApplication;
import com.evritor.community.audio.UploadAudioHelper;
import com.evritor.community.individuation.ehouse.Constants;
import com.evritor.community.individuation.ehouse.bean.UserBean;
import com.evritor.community.individuation.ehouse.util.MD5Util;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * description 自动更新token拦截器
 *
 */

public class TokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Response originalResponse = chain.proceed(originalRequest);
        ResponseBody responseBody = originalResponse.body();
        BufferedSource source = responseBody.source();
        // Loads the whole body into the source's buffer without consuming it, so the caller can
        // still read it after this interceptor returns.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            contentType.charset(charset);
        }
        // Reads from a clone of the buffer, which leaves the buffered bytes in place for the
        // downstream converter.
        String bodyStr = buffer.clone().readString(charset);
        LogUtils.d("TokenInterceptor", "bodyStr length:" + bodyStr.length());
        if (!TextUtils.isEmpty(bodyStr)) {
            try {
                JSONObject ret = new JSONObject(bodyStr);
                // optString never returns null, so a body without a code field simply does not
                // match and passes through.
                if ("10000".equals(ret.optString("code"))) {
                    String newToken = getNewToken();
                    HttpUrl.Builder urlBuilder = originalRequest.url()
                            .newBuilder();
                    // addQueryParameter appends rather than replaces, so a URL that already has a
                    // token parameter is retried with both values.
                    urlBuilder.addQueryParameter("token", newToken);
                    HttpUrl modifiedUrl = urlBuilder.build();
                    Request newRequest = originalRequest.newBuilder().url(modifiedUrl).build();
                    // The first response's body is closed before the chain proceeds again, which
                    // frees its connection for the retry.
                    originalResponse.body().close();
                    // Retried only once: no interceptor after this one checks the code again, so
                    // the retry's response is returned whatever it contains.
                    originalResponse = chain.proceed(newRequest);
                }
            } catch (JSONException e) {
                // A body that is not valid JSON is only logged, and the original response is
                // returned.
                e.printStackTrace();
            }
        }
        return originalResponse;
    }

    /**
     * Runs on the calling network thread through execute(), so the intercepted call blocks until
     * the login round trip finishes or fails.
     */
    private String getNewToken() throws IOException {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //指定缓存路径
        Interceptor addQueryParameterInterceptor = UploadAudioHelper.getCommonParameterInterceptor();
        builder.addInterceptor(addQueryParameterInterceptor);
        String httpCacheDirectory = Constants.PATH_NET_CACHE;
        File cacheFile = new File(httpCacheDirectory);
        Cache cache = RetrofitHelper.getSharedCache(cacheFile); //50Mb

        //设置缓存
        Interceptor cacheInterceptor = UploadAudioHelper.getCacheInterceptor();
        builder.cache(cache);
        builder.addNetworkInterceptor(cacheInterceptor);
        builder.addInterceptor(cacheInterceptor);
        builder.addInterceptor(new TokenInterceptor());

        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        //错误重连
        builder.retryOnConnectionFailure(true);
        OkHttpClient  okHttpClient = builder.build();
        Retrofit.Builder builder2 = new Retrofit.Builder();
        builder2.baseUrl(EHouseApiAdapter.getHttpsDbCenterHost());
        Retrofit ehouseRetrofit = builder2
                .client(okHttpClient)
                //设置json转换器
                .addConverterFactory(GsonConverterFactory.create())
                //设置rxJava转换器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Index 0 holds the user name and index 1 the password, and the password is sent as its
        // MD5 hash.
        String[] accountInfo = Utils.getAccountInfo(MyApplication.getInstance());
        String userName = accountInfo[0];
        String userPwd = accountInfo[1];
        UserBean userBean = requireBody(ehouseRetrofit.create(RefreshTokenApi.class).
                login("C3", CacheUtils.getAppVersion(), userName, MD5Util.getMD5(userPwd))
                .execute()).getData();
        // The returned token is whatever CacheUtils.getToken() yields after the new UserBean is
        // stored, not a field read from the response here.
        CacheUtils.setUserBean(userBean);
        return CacheUtils.getToken();
    }

    /**
     * Turns a null body, which Retrofit gives for non-2xx statuses, into an IOException such as
     * "Login failed: HTTP 401". The exception propagates out of intercept to the original call.
     */
    private static <T> T requireBody(retrofit2.Response<T> response) throws IOException {
        T body = response.body();
        if (body == null) {
            throw new IOException("Login failed: HTTP " + response.code());
        }
        return body;
    }
}
