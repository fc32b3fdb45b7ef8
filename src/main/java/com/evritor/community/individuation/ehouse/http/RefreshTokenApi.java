/*
 * A Retrofit interface for a single GET request whose four parameters go into the query string.
 * Calling login only returns an unexecuted Call, and that Call yields the user wrapped in the
 * HttpResult envelope.
 */
package com.evritor.community.individuation.ehouse.http;

import com.evritor.community.individuation.ehouse.bean.UserBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Signs in again for a fresh token.
 */
public interface RefreshTokenApi {

    @GET("ehome/login")
    Call<HttpResult<UserBean>> login(@Query("appType") String appType, @Query("appVersion") String appVersion,
                                     @Query("account") String account, @Query("userPwd") String userPwd);
}
