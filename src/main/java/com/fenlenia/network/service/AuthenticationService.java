/*
 * Retrofit endpoints for account access: sign-up and sign-in by email, by Facebook access token or
 * by Google ID token, plus a forgotten password request. Each call posts form-encoded fields and
 * returns a BaseModel wrapper; the sign-in and sign-up calls carry a SigninResponse, the password
 * call an Empty payload.
 */
package com.fenlenia.network.service;

import com.fenlenia.data.BaseModel;
import com.fenlenia.data.Empty;
import com.fenlenia.network.response.SigninResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AuthenticationService {

    /**
     * Sends username, email, password and invite code; Retrofit leaves out any field passed as
     * null, such as an absent invite code.
     */
    @FormUrlEncoded
    @POST("auth/signup/email")
    Call<BaseModel<SigninResponse>> signupEmail(
            @Field("username") String username,
            @Field("email") String email,
            @Field("password") String password,
            @Field("invite_code") String inviteCode
    );

    @FormUrlEncoded
    @POST("auth/signin/email")
    Call<BaseModel<SigninResponse>> signinEmail(@Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST("auth/signup/facebook")
    Call<BaseModel<SigninResponse>> signupFacebook(
            @Field("access_token") String access_token,
            @Field("username") String username,
            @Field("email") String email,
            @Field("invite_code") String inviteCode
    );

    @FormUrlEncoded
    @POST("auth/signin/facebook")
    Call<BaseModel<SigninResponse>> signinFacebook(@Field("access_token") String access_token);

    /**
     * The Google endpoints use the camelCase key idToken, unlike the snake_case keys used
     * elsewhere.
     */
    @FormUrlEncoded
    @POST("auth/signup/google")
    Call<BaseModel<SigninResponse>> signupGoogle(
            @Field("idToken") String idToken,
            @Field("username") String username,
            @Field("email") String email,
            @Field("invite_code") String inviteCode
    );

    @FormUrlEncoded
    @POST("auth/signin/google")
    Call<BaseModel<SigninResponse>> signinGoogle(@Field("idToken") String idToken);

    @FormUrlEncoded
    @POST("auth/password/forgot")
    Call<BaseModel<Empty>> forgotPassword(@Field("email") String email);
}
