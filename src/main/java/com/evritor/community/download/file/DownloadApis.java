/*
 * Retrofit call that fetches a file at any full URL as a streamed body and sends a caller-chosen
 * Content-Encoding header.
 */
package com.evritor.community.download.file;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApis {
    @Streaming
    @GET
    Observable<ResponseBody> downloadApk(@Url String url, @Header("Content-Encoding") String encoding);
}
