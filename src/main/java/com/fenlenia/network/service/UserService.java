/*
 * Declares the endpoints for the current user's account: fetching the profile, registering a
 * device instance, editing profile fields, replacing the profile image and reporting another user.
 * Bodies are JSON, multipart or form-encoded depending on the call.
 */
package com.fenlenia.network.service;

import com.fenlenia.data.BaseModel;
import com.fenlenia.data.Empty;
import com.fenlenia.data.UserModel;
import com.fenlenia.network.response.UserResponse;

import java.util.HashMap;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UserService {
    String USERS_ME = "users/me";
    String USER_INSTANCE = "instances/add";
    String USERS_ME_EDIT = "users/me/edit";
    String USERS_ME_IMAGE_EDIT = "users/me/image/edit";
    String USERS_REPORT = "reports/user/add";

    @POST(USERS_ME)
    Call<BaseModel<UserResponse>> usersMe();

    /**
     * The map is serialized as a flat JSON object of string keys and values, so the caller picks
     * the field names.
     */
    @POST(USER_INSTANCE)
    Call<BaseModel<Empty>> userInstanceAdd(@Body HashMap<String, String> request);

    @POST(USERS_ME_EDIT)
    Call<BaseModel<Empty>> usersMeEdit(@Body UserModel userModel);

    /**
     * Sends only the image part, and the reply carries the updated user so the caller can refresh
     * it without a second request.
     */
    @POST(USERS_ME_IMAGE_EDIT)
    @Multipart
    Call<BaseModel<UserResponse>> updateUserImage(@Part MultipartBody.Part filePart);

    @FormUrlEncoded
    @POST(USERS_REPORT)
    Call<BaseModel<Empty>> reportUser(@Field("user_id") int userId);
}
