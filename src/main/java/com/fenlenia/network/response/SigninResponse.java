/*
 * Payload of each sign-in and sign-up call: auth data, the user, and Google and Facebook social
 * records under their own keys.
 */
package com.fenlenia.network.response;

import com.fenlenia.data.AuthModel;
import com.fenlenia.data.UserModel;
import com.fenlenia.data.UserSocialModel;
import com.google.gson.annotations.SerializedName;

public class SigninResponse {

    @SerializedName("auth")
    public AuthModel auth;

    @SerializedName("user")
    public UserModel user;

    @SerializedName("google")
    public UserSocialModel google;

    @SerializedName("facebook")
    public UserSocialModel facebook;
}
