/*
 * Retrofit endpoints for a merchant's own business: summary flags, details of a merchant by id, a
 * profile edit sent as a request body, and a media gallery that can be listed, added to and
 * deleted from.
 */
package com.fenlenia.network.service;

import com.fenlenia.data.BaseModel;
import com.fenlenia.data.Empty;
import com.fenlenia.network.request.UserRequestModel;
import com.fenlenia.network.response.GalleryResponse;
import com.fenlenia.network.response.UserBusinessInfoResponse;
import com.fenlenia.network.response.UserResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface BusinessService {

    @POST("business/info")
    Call<BaseModel<UserBusinessInfoResponse>> userBusinessInfo();

    @FormUrlEncoded
    @POST("bookings/business/detail")
    Call<BaseModel<UserResponse>> userBusinessDetails(@Field("merchant_id") int merchantId);

    @POST("business/edit")
    Call<BaseModel<Empty>> userBusinessEdit(@Body UserRequestModel model);

    @POST("business/medias/list")
    Call<BaseModel<GalleryResponse>> businessMediaList();

    /**
     * Multipart upload: type as a named plain part, then a file part and a thumbnail part whose
     * field names come from each MultipartBody.Part.
     */
    @Multipart
    @POST("business/medias/add")
    Call<BaseModel<Empty>> businessMediaAdd(@Part("type") RequestBody type, @Part MultipartBody.Part file, @Part MultipartBody.Part thumbFile);

    @FormUrlEncoded
    @POST("business/medias/delete")
    Call<BaseModel<Empty>> businessMediaDelete(@Field("media_id") int mediaId);
}
