package com.evritor.community.individuation.ehouse.http;

import com.evritor.community.individuation.ehouse.bean.UserBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Signs in again for a fresh token; the account and password go in the form body, as the sign-in
 * screen posts them.
 */
public interface RefreshTokenApi {

    @FormUrlEncoded
    @POST("ehome/login")
    Call<HttpResult<UserBean>> login(@Field("appType") String appType, @Field("appVersion") String appVersion,
                                     @Field("account") String account, @Field("userPwd") String userPwd);
}
